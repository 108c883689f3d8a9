/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.phenix.compat;

public class TBScheduler4Phenix {

    private static volatile boolean central;
    private static volatile boolean priority;

    public static void setupScheduler(boolean useCentralScheduler, boolean usePriority) {
        central = useCentralScheduler;
        priority = usePriority;
    }
}
