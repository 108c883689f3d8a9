/*
 * Tells whether this device's BRAND/MODEL pair exactly matches the one entry in a fixed set;
 * CameraHelper then avoids continuous focus on it.
 */
package com.melsatia.android.decoder.compatible;

import android.os.Build;

import java.util.HashSet;

public class FocusBlackList {
    private static HashSet<String> focusList = new HashSet<>();
    private static String getDeviceVersion(){
        return Build.BRAND + "/" + Build.MODEL;
    }
    static {
        focusList.add("vivo/V1831A");
    }

    public static boolean inBlackList(){
      return focusList.contains(getDeviceVersion());
    }
}
