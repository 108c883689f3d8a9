/*
 * Maps stat point keys to replacement names, and point names to extra dimension lists, using
 * static maps that every instance shares.
 */
package com.taobao.phenix.compat.stat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extra support for network analyzer to make dimension stat easier.
 */
public class NetworkAnalyzerExtra {
    protected static final Map<String, String> sPointKvMap = new HashMap<>();

    protected static final Map<String, List<String>> sDimensionMap = new HashMap<>();

    /**
     * Falls back to the key itself unless a non-empty value is mapped: with {"a"->"b"}, "a" yields
     * "b", while "c" or a key mapped to empty yields the input.
     */
    public final String getKeyOfPoint(String key) {
        Map<String, String> monitorKvMap = getMonitorKvMap();
        String value = monitorKvMap.get(key);
        if (monitorKvMap != null && !TextUtils.isEmpty(value)) {
            return value;
        }
        return key;
    }

    public Map<String, String> getMonitorKvMap() {
        return sPointKvMap;
    }

    public static final List<String> EMPTY_POINT_LIST = new ArrayList<>();
    public List<String> getExtraDimensions(String point) {
        // A point with no entry gets the shared EMPTY_POINT_LIST, so callers never receive null.
        List<String> dimList = sDimensionMap.get(point);
        if (dimList == null) {
            return EMPTY_POINT_LIST;
        }
        return dimList;
    }
    public String keyOfDomain() {
        return "";
    }
}
