// Stand-in for Phenix's scheduler set-up: nothing to set up.
package com.taobao.phenix.compat;

public class TBScheduler4Phenix {
    public static void setupScheduler(boolean useNewThreadModel, boolean enableSubmitHandler) {
    }
}
