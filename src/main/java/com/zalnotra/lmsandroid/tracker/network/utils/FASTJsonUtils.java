/*
 * Wraps fastjson serialization and parsing so that failures do not reach the caller: each
 * exception is logged with EnvComponentUtils.TAG, and a fallback is returned instead. The fallback
 * is null for fromJsonString and toMap and an empty string for toJsonString. toMap and equals both
 * work on the serialized JSON text rather than on the objects.
 */
package com.zalnotra.lmsandroid.tracker.network.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import java.util.Map;

public class FASTJsonUtils {

    public static <T> T fromJsonString(String jsonString, Class<T> clazz) {
        T obj = null;
        try {
            obj = JSON.parseObject(jsonString, clazz);
        } catch (Exception e) {
            Logger.e(EnvComponentUtils.TAG, "fromJsonString Exception：" + e.getMessage());
        }
        return obj;
    }

    public static String toJsonString(Object object) {
        String jsonString = "";
        try {
            jsonString = JSON.toJSONString(object);
        } catch (Exception e) {
            Logger.e(EnvComponentUtils.TAG, "toJsonString Exception：" + e.getMessage());
        }
        return jsonString;
    }

    public static Map<String, Object> toMap(Object object) {
        Map<String, Object> map = null;
        try {
            String jsonString = JSON.toJSONString(object);
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            // JSONObject is itself a Map<String, Object>, so the parsed result is returned
            // directly; nested objects stay fastjson JSONObject or JSONArray values.
            map = JSONObject.parseObject(jsonString);
        } catch (Exception e) {
            Logger.e(EnvComponentUtils.TAG, "toMap Exception：" + e.getMessage());
        }
        return map;
    }


    /**
     * Objects count as equal when their JSON text matches exactly; for example, two separate
     * instances with the same field values give true. If either serialization fails and yields an
     * empty string, the result is false.
     */
    public static boolean equals(Object object1, Object object2) {
        String jsonString1 = FASTJsonUtils.toJsonString(object1);
        String jsonString2 = FASTJsonUtils.toJsonString(object2);

        boolean isEqual = false;
        if (!TextUtils.isEmpty(jsonString1) && !TextUtils.isEmpty(jsonString2)) {
            isEqual = jsonString1.equals(jsonString2);
        }
        return isEqual;
    }

}
