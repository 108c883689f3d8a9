/*
 * Tells whether this device's BRAND/MODEL pair is in a fixed set; CameraHelper then asks such a
 * device only for a fixed 15 fps preview. No device is listed yet.
 */
package com.melsatia.android.decoder.compatible;

import android.os.Build;

import java.util.HashSet;

public class FpsBlackList {
    private static HashSet<String> fpsList = new HashSet<>();
    private static String getDeviceVersion(){
        return Build.BRAND + "/" + Build.MODEL;
    }

    public static boolean inBlackList(){
      return fpsList.contains(getDeviceVersion());
    }
}
