// Stand-in for Phenix's network loader set-up: nothing to set up.
package com.taobao.phenix.compat;

import android.content.Context;

public class TBNetwork4Phenix {
    public static void setupHttpLoader(Context context) {
    }

    public static void setupQualityChangedMonitor() {
    }
}
