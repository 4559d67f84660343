/*
 * Fills the header with the partner name read once from the session, then sends all three buttons
 * through one click handler. Sign-out clears the stored user, opens the login screen and finishes
 * this one. Either order button opens the same list screen, and only the "ONE" extra tells the two
 * apart.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.signIn.DE_LoginActivity;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.SessionManager;

/**
 * Home screen after sign-in: opens the orders to deliver ("ONE" 1) or the delivered orders
 * ("ONE" 2), and signs the partner out.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    SessionManager sessionManager;
    TextView deName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        sessionManager = new SessionManager(getApplicationContext());
        deName = findViewById(R.id.deName);
        deName.setText(sessionManager.getUserDetails().get(SessionManager.KEY_DE_NAME));
        findViewById(R.id.btnOrdersToDeliver).setOnClickListener(this);
        findViewById(R.id.btnDeliveredOrders).setOnClickListener(this);
        findViewById(R.id.btnLogout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnLogout)
        {
            sessionManager.removeLoggedinUser();
            // The session is cleared before the login screen opens, so that screen finds no stored
            // user. finish() takes home off the back stack, so Back cannot return to it.
            startActivity(new Intent(this, DE_LoginActivity.class));
            finish();
        }
        else {
            Intent intent = new Intent(this, ViewCurrentOrdersActivity.class);
            // Any click that is neither logout nor the to-deliver button yields 2.
            intent.putExtra("ONE", v.getId() == R.id.btnOrdersToDeliver ? 1 : 2);
            startActivity(intent);
        }
    }
}
