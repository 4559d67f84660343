/*
 * Pins two helpers. Mobile validation must accept a ten-digit number and a twelve-digit one with a
 * leading plus, and must reject a short number and a hyphenated one. The device id must equal the
 * stored Android ID.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.util;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void mobileTakesAnOptionalPlusAndTenToTwelveDigits() {
        assertTrue(Utils.isValidMobile("+919876543210"));
        assertTrue(Utils.isValidMobile("9876543210"));
        assertFalse(Utils.isValidMobile("12345"));
        assertFalse(Utils.isValidMobile("98765-43210"));
    }

    @Test
    public void deviceIdIsTheAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        // Writing ANDROID_ID into the Robolectric settings fixes the value the helper must return.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", Utils.deviceID(app));
    }
}
