// Stand-in for AppMonitor (com.alibaba.mtl.appmonitor): registered points and committed stats go to the log.
package com.alibaba.mtl.appmonitor;

import android.util.Log;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

public class AppMonitor {
    private static final String TAG = "AppMonitor";

    /**
     * measures is dropped here, though the SDK registers the point with its measures.
     */
    public static void register(String module, String point, Object measures, DimensionSet dimensions) {
        Log.d(TAG, "register " + module + "/" + point + " " + dimensions);
    }

    public static class Stat {
        public static void commit(String module, String point, DimensionValueSet values, Object measures) {
            Log.d(TAG, "commit " + module + "/" + point + " " + values);
        }
    }
}
