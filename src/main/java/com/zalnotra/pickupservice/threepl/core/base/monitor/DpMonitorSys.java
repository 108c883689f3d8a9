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

    public static void report(String point, String arg1, ReportParams params) {
        try {
            Set<String> registeredDims = mapRegisterDims.get(new Pair<>(point, arg1));
            if (!checkRegisted(point, arg1) || registeredDims == null
                    || !registeredDims.containsAll(params.getMap().keySet())) {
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
        Pair<String, String> key = new Pair<>(point, arg1);
        Set<String> dims = new HashSet<>(map.keySet());
        Set<String> oldDims = mapRegisterDims.get(key);
        if (oldDims != null) {
            dims.addAll(oldDims);
        }
        for (String d : dims) {
            dim.addDimension(d);
        }
        AppMonitor.register(point, arg1, null, dim);
        mapRegisterDims.put(key, dims);
        mapRegisterStats.put(key, 1);
    }

}
