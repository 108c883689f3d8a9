/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.phenix.compat;

import android.content.Context;

public class TBNetwork4Phenix {

    private static volatile boolean httpLoader;
    private static volatile boolean qualityMonitor;

    public static void setupHttpLoader(Context context) {
        httpLoader = true;
    }

    public static void setupQualityChangedMonitor() {
        qualityMonitor = true;
    }

    public static boolean isSetUp() {
        return httpLoader && qualityMonitor;
    }
}
