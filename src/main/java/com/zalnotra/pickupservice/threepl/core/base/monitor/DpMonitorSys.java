package com.zalnotra.pickupservice.threepl.core.base.monitor;

import android.util.Log;
import android.util.Pair;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 正式的埋点上报
 */


public class DpMonitorSys {
    private static final String TAG = "DpMonitorSys";
    private static ConcurrentHashMap<Pair<String, String>, Integer> mapRegisterStats
            = new ConcurrentHashMap<>();

    private static final class SINGLE_HOLDER{
        public static final DpMonitorSys sInstance = new DpMonitorSys();
    }
    public DpMonitorSys instance(){
        return SINGLE_HOLDER.sInstance;
    }

    public static void report(String point, String arg1, ReportParams params) {
        try {
            if (!checkRegisted(point, arg1)) {
                register(point, arg1, params);
            }
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            for (Map.Entry<String, String> m: params.getMap().entrySet()) {
                dimensionValueSet.setValue(m.getKey(), m.getValue());
            }
            AppMonitor.Stat.commit(point, arg1, dimensionValueSet, null);
        } catch (Throwable throwable) {
            Log.e(TAG, "report error:", throwable);
        }
    }

    private static boolean checkRegisted(String point, String arg1) {
        Pair<String, String> key = new Pair<>(point, arg1);
        if (mapRegisterStats.containsKey(key)) {
            return true;
        } else {
            return false;
        }
    }

    private static void register(String point, String arg1, ReportParams params) {
        DimensionSet dim = DimensionSet.create();
        Map<String, String> map = params.getMap();
        for (Map.Entry<String, String> m:
                map.entrySet()) {
            dim.addDimension(m.getKey());
        }
        AppMonitor.register(point, arg1, null, dim);
        mapRegisterStats.put(new Pair<>(point, arg1), 1);
    }

}
