/*
 * Supplies one device identifier per install. The first read in a process loads it from private
 * preferences, or creates ANDROID_ID plus "|" plus a random UUID and stores it. It then replaces
 * unprintable characters and caches the result in a static field.
 */
package com.zalnotra.lmsandroid.networkv2.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceData {

    private static final String DEVICE_ID = "id";
    private static final String DEVICE_PREFS = "stats_data";

    private static String deviceId;

    /**
     * Synchronized so that concurrent first calls create and store only one id. It needs
     * EnvComponentUtils.init to have set sApplication first.
     */
    public synchronized static String getDeviceId() {
        if (deviceId == null) {
            deviceId = normalizeString(initId(EnvComponentUtils.sApplication));
        }
        return deviceId;
    }

    /**
     * Replaces each character outside printable ASCII 32 to 126 with 'x'; for example "ab\tc"
     * becomes "abxc".
     */
    static String normalizeString(String src) {
        StringBuilder sbBuilder = new StringBuilder(src);
        for (int i = 0; i < sbBuilder.length(); ++i) {
            char ch = sbBuilder.charAt(i);
            if (ch <= 31 || ch >= 127) {
                sbBuilder.setCharAt(i, 'x');
            }
        }
        return sbBuilder.toString();
    }

    public static String initId(Context context) {
        String id = loadId(context);
        if (id == null) {
            id = createId(context);
            storeId(context, id);
        }
        return id;
    }

    static String loadId(Context context) {
        return context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)
                .getString(DEVICE_ID, null);
    }

    static String createId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID) + "|" + UUID.randomUUID();
    }

    /**
     * apply commits asynchronously, so the value is in memory at once but reaches disk later.
     */
    static void storeId(Context context, String id) {
        context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(DEVICE_ID, id)
                .apply();
    }
}
