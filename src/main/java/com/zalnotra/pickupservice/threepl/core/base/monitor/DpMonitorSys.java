/*
 * Sends event points to AppMonitor and registers each (module, point) pair with its dimension
 * names before committing. Two static maps keyed by that pair record whether the pair is
 * registered and the union of dimension names registered so far. A pair is registered again
 * whenever a report carries a name not yet in that union, so the dimension set of a point only
 * grows.
 */
package com.zalnotra.pickupservice.threepl.core.base.monitor;

import android.util.Log;
import android.util.Pair;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 正式的埋点上报
 */


public class DpMonitorSys {
    private static final String TAG = "DpMonitorSys";
    private static ConcurrentHashMap<Pair<String, String>, Integer> mapRegisterStats
            = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Pair<String, String>, Set<String>> mapRegisterDims
            = new ConcurrentHashMap<>();

    private static final class SINGLE_HOLDER{
        public static final DpMonitorSys sInstance = new DpMonitorSys();
    }
    public DpMonitorSys instance(){
        return SINGLE_HOLDER.sInstance;
    }

    public static void report(String module, String point, ReportParams params) {
        try {
            Set<String> registeredDims = mapRegisterDims.get(new Pair<>(module, point));
            // Re-registers when the pair is unknown or the report adds a name. For example, after
            // a report with keys {a}, a report with {a, b} fails containsAll and registers {a, b},
            // and a later report with only {b} skips registration.
            if (!checkRegisted(module, point) || registeredDims == null
                    || !registeredDims.containsAll(params.getMap().keySet())) {
                register(module, point, params);
            }
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            for (Map.Entry<String, String> m: params.getMap().entrySet()) {
                dimensionValueSet.setValue(m.getKey(), m.getValue());
            }
            AppMonitor.Stat.commit(module, point, dimensionValueSet, null);
        } catch (Throwable throwable) {
            Log.e(TAG, "report error:", throwable);
        }
    }

    private static boolean checkRegisted(String module, String point) {
        Pair<String, String> key = new Pair<>(module, point);
        if (mapRegisterStats.containsKey(key)) {
            return true;
        } else {
            return false;
        }
    }

    private static void register(String module, String point, ReportParams params) {
        DimensionSet dim = DimensionSet.create();
        Map<String, String> map = params.getMap();
        Pair<String, String> key = new Pair<>(module, point);
        // Merges the new keys with earlier ones, so registering again never drops a dimension that
        // earlier reports used.
        Set<String> dims = new HashSet<>(map.keySet());
        Set<String> oldDims = mapRegisterDims.get(key);
        if (oldDims != null) {
            dims.addAll(oldDims);
        }
        for (String d : dims) {
            dim.addDimension(d);
        }
        AppMonitor.register(module, point, null, dim);
        mapRegisterDims.put(key, dims);
        mapRegisterStats.put(key, 1);
    }

}
