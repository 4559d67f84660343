/*
 * Checks the login screen against the mock web service, starting it from the package's launcher
 * intent so the test also proves it is the app's entry point. The cases are a 200 reply that
 * stores the session and opens home, blank fields and rejected replies that only toast, and an
 * offline device that gets the connectivity alert while nothing is sent.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.signIn;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.WebServiceTest;
import com.galvofen.delivery.kreeneatsdeliverypartner.activities.HomeActivity;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DE_LoginActivityTest extends WebServiceTest {

    private DE_LoginActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this assertion fails if another activity
        // becomes the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DE_LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(DE_LoginActivity.class, launcher).setup().get();
    }

    private void login(DE_LoginActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.editTextLM)).setText(mobile);
        ((EditText) activity.findViewById(R.id.editTextLP)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void goodCredentialsStoreTheSessionAndOpenHome() throws Exception {
        answer("{\"responsecode\":200,\"status\":1,\"de_id\":\"7\",\"name\":\"Ravi\",\"mobile\":\"9876543210\"}");
        final DE_LoginActivity activity = launch();
        login(activity, "9876543210", "secret");
        expectRequest("login.php", "\"mobile\":\"9876543210\"", "\"password\":\"secret\"");
        // peekNextStartedActivity does not remove the intent, so the getNextStartedActivity below
        // still finds the home launch.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The id in the reply must be what a fresh SessionManager reads back.
        assertEquals("7", new SessionManager(activity).getUserDetails().get(SessionManager.KEY_DE_USERID));
    }

    @Test
    public void missingFieldsAndRejectedCredentialsOnlyToast() throws Exception {
        DE_LoginActivity activity = launch();
        login(activity, "", "secret");
        assertEquals("Enter Mobile number", ShadowToast.getTextOfLatestToast());
        login(activity, "9876543210", "");
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        // Both blank-field checks stop before the network, so the server must have received no
        // request.
        assertEquals(0, server.getRequestCount());

        answer("{\"responsecode\":500}");
        login(activity, "9876543210", "wrong");
        expectRequest("login.php");
        idleUntil(() -> "You have entered wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Resetting the toasts makes the next wait depend on a new toast, not on the one left from
        // the 500 case.
        ShadowToast.reset();
        answer("{\"responsecode\":400}");
        login(activity, "9876543210", "wrong");
        expectRequest("login.php");
        idleUntil(() -> "You have entered wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        // A 400 reply must give the same toast and leave the latest dialog closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noNetworkShowsTheAlertAndSendsNothing() {
        DE_LoginActivity activity = launch();
        // Clearing the active network makes the connectivity check report offline, so login must
        // show the alert instead of sending.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login(activity, "9876543210", "secret");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.alertMessage);
        assertEquals(activity.getString(R.string.connection_message), message.getText().toString());
        assertEquals(0, server.getRequestCount());
    }
}
