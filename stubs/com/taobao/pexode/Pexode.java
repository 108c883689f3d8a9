// Stand-in for Pexode, Phenix's decoder set: decoding is the system's (BitmapFactory), which reads WebP since
// API 14 and WebP with alpha since API 18.
package com.taobao.pexode;

import android.content.Context;

import com.taobao.pexode.mimetype.MimeType;

public class Pexode {
    public static boolean useWebpConvert = false;
    private static boolean degradeToSystem;
    private static Object bytesPool;

    public static void setBytesPool(Object pool) {
        bytesPool = pool;
    }

    public static void prepare(Context context) {
    }

    public static void forceDegrade2System(boolean degrade) {
        degradeToSystem = degrade;
    }

    public static boolean canSupport(MimeType mimeType) {
        return mimeType != null;
    }
}
