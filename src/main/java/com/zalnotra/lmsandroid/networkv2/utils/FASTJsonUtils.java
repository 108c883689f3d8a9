/*
 * Wraps fastjson conversions so that any exception is logged under EnvComponentUtils.TAG and
 * becomes a fallback value: null for parsing and maps, an empty string for serialization.
 */
package com.zalnotra.lmsandroid.networkv2.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class FASTJsonUtils {

    public static <T> T fromJsonString(String json, Class<T> type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            Logger.e(EnvComponentUtils.TAG, "fromJsonString Exception\uff1a" + e.getMessage());
        }
        return null;
    }


    public static String toJsonString(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (Exception e) {
            Logger.e(EnvComponentUtils.TAG, "toJsonString Exception\uff1a" + e.getMessage());
        }
        // The empty string marks failure, and equals relies on it.
        return "";
    }


    public static Map<String, Object> toMap(Object object) {
        try {
            String str = JSON.toJSONString(object);
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            // Converts by serializing to JSON and parsing the text back into a JSONObject, which
            // serves as the map.
            return JSONObject.parseObject(str);
        } catch (Exception e) {
            Logger.e(EnvComponentUtils.TAG, "toMap Exception\uff1a" + e.getMessage());
        }
        return null;
    }

    public static boolean equals(Object a, Object b){
        String aJson = toJsonString(a);
        String bJson = toJsonString(b);
        // Compares serialized texts, so objects count as equal when their JSON matches; it returns
        // false if either side failed to serialize.
        return !TextUtils.isEmpty(aJson) && !TextUtils.isEmpty(bJson) && aJson.equals(bJson);
    }
}
