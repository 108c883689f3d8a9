/*
 * Collects the query parameters and headers that ParameterHandlers produce for one call, in two
 * HashMaps. A later key overwrites an earlier one, so when parameters share a key the last one
 * applied wins. RequestFactory reads both maps when it builds the MTopBaseApi.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数构建对象
 */
public class RequestBuilder {
    private Map<String, Object> mQueryParams;
    private Map<String, String> mHeaders;

    public RequestBuilder() {
        mQueryParams = new HashMap<>();
        mHeaders = new HashMap<>();
    }

    public void addHeaders(Map<String, String> headers) {
        // A null or empty map is ignored; the entries are merged into the existing header map.
        if (headers == null || headers.size() == 0) {
            return;
        }

        if (mHeaders == null) {
            mHeaders = headers;
        } else {
            mHeaders.putAll(headers);
        }
    }

    /**
     * A null or "" key or value is dropped, so a header with an empty value is never stored.
     */
    public void addHeader(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }

        mHeaders.put(key, value);
    }

    /**
     * An empty key or a null value is skipped; unlike addHeader, an empty-string value is kept.
     */
    public void addQueryParams(String key, Object obj) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (obj == null) {
            return;
        }

        mQueryParams.put(key, obj);
    }

    /**
     * Merges every entry, null values included, and overwrites keys that are already present.
     */
    public void addQueryParams(Map<String, Object> map) {

        if (null == map) {
            return;
        }
        mQueryParams.putAll(map);
    }

    public Map<String, Object> getQueryParams() {
        return mQueryParams;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
