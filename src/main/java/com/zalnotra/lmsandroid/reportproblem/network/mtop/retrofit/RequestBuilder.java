/*
 * Collects the query params and headers for one request while the parameter handlers run; the api
 * made by RequestFactory reads both maps afterwards. Empty keys, null query values and empty
 * header values are dropped, and a repeated key keeps its last value.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    private Map<String, Object> mQueryParams = new HashMap<>();
    private Map<String, String> mHeaders = new HashMap<>();

    public RequestBuilder() {

    }


    public void addHeaders(Map<String, String> headers) {
        if (headers == null || headers.size() == 0) return;
        if (mHeaders == null) mHeaders = headers;
        else mHeaders.putAll(headers);
    }

    public void addHeader(String key, String value) {
        if (TextUtils.isEmpty(key)) return;
        if (TextUtils.isEmpty(value)) return;
        mHeaders.put(key, value);
    }

    public void addQueryParams(String key, Object value) {
        if (TextUtils.isEmpty(key)) return;
        if (value == null) return;
        mQueryParams.put(key, value);
    }

    public void addQueryParams(Map<String, Object> params) {
        if (params == null) return;
        mQueryParams.putAll(params);
    }


    /**
     * Returns the live map, not a copy, so later changes show through.
     */
    public Map<String, Object> getQueryParams() {
        return mQueryParams;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
