/*
 * Collects query parameters and headers for one request in two HashMaps that the created
 * MTopBaseApi reads later; the getters return these live maps, not copies.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.retrofit;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    private Map<String, Object> mQueryParams;
    private Map<String, String> mHeaders;

    public RequestBuilder() {
        mQueryParams = new HashMap<>();
        mHeaders = new HashMap<>();
    }

    public void addHeaders(Map<String, String> headers) {
        if (null == headers || headers.size() == 0) {
            return;
        }
        if (null == mHeaders) {
            mHeaders = headers;
        } else {
            mHeaders.putAll(headers);
        }
    }

    /**
     * Empty names or values are dropped, so a header set to an empty string is never sent.
     */
    public void addHeader(String name, String value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (TextUtils.isEmpty(value)) {
            return;
        }
        mHeaders.put(name, value);
    }

    /**
     * Duplicate names keep the last value; for example, two handlers writing page leave only the
     * second one.
     */
    public void addQueryParams(String name, Object value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (value == null) {
            return;
        }
        mQueryParams.put(name, value);
    }

    public void addQueryParams(Map<String, Object> map) {
        if (map == null) {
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
