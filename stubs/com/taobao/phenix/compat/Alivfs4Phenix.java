/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.phenix.compat;

public class Alivfs4Phenix {

    private static volatile boolean diskCache;

    public static void setupDiskCache() {
        diskCache = true;
    }

    public static boolean isSetUp() {
        return diskCache;
    }
}
