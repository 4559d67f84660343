/*
 * Static helpers for checking a phone-number string and reading the Android ID.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.util;

import android.content.Context;
import android.provider.Settings;

public class Utils
{
    static String deviceID;
    /**
     * Allows an optional leading plus followed by 10 to 12 digits: "+919876543210" passes and
     * "98765 43210" fails. A null target throws.
     */
    public static final boolean isValidMobile(String target)
    {
        if (target.matches("^[+]?[0-9]{10,12}$"))
        {
            return true;
        }
        else
            return false;
    }

    public static final String deviceID(Context context)
    {
        // Each call rereads ANDROID_ID and overwrites the static field.
        deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return deviceID;

    }
}
