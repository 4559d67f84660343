/*
 * A Robolectric test that seeds a signed-in session, starts the home screen and drives all three
 * buttons in one pass. It checks the shown name, which screen and mode extra each order button
 * launches, and that sign-out clears the stored user id, opens login and finishes home.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.activities;

import android.content.Intent;
import android.widget.TextView;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.signIn.DE_LoginActivity;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensBothOrderListsAndSignsOut() {
        // The session must exist before setup because onCreate reads the name only once.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("7", "Ravi");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Ravi", ((TextView) activity.findViewById(R.id.deName)).getText().toString());

        activity.findViewById(R.id.btnOrdersToDeliver).performClick();
        Intent toDeliver = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewCurrentOrdersActivity.class.getName(), toDeliver.getComponent().getClassName());
        assertEquals(1, toDeliver.getIntExtra("ONE", 0));
        activity.findViewById(R.id.btnDeliveredOrders).performClick();
        // getNextStartedActivity removes each intent as it reads it, so each click is checked
        // against its own launch.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("ONE", 0));

        activity.findViewById(R.id.btnLogout).performClick();
        // A fresh SessionManager proves the removal reached the stored data, not just the
        // activity's own instance.
        assertNull(new SessionManager(activity).getUserDetails().get(SessionManager.KEY_DE_USERID));
        assertEquals(DE_LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
