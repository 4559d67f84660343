package com.galvofen.delivery.kreeneatsdeliverypartner.util;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;

/**
 * Checks the device's network before each request, and tells the user when there is none.
 */
public class Network_config {

    public static boolean is_Network_Connected_flag(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows the given dialog with the title, the message and an OK button that closes it. The
     * dialog must be built on an activity, since a window needs one to show.
     */
    public static void customAlert(final Dialog dialog, Context context, String title, String message)
    {
        dialog.setContentView(R.layout.layout_custom_alert);
        ((TextView) dialog.findViewById(R.id.alertTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.alertMessage)).setText(message);
        dialog.findViewById(R.id.alertOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
