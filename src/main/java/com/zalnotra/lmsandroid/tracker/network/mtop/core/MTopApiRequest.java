/*
 * Collects everything one API call needs (name, version, method, queries, headers, return type and
 * CommonParams) and sends it through a lazily created MTopApiClient. asyncRequest wraps the
 * subscriber in an MTopCallback together with returnType. syncRequest parses the SDK response with
 * MTopResponseHandler and logs it. On failure it passes the response to the optional ErrorHandler
 * and then to AuthCertifiedManager. Setters must run before either request method, and
 * setCommonPrams must supply a non-null value since the client reads it.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import com.zalnotra.lmsandroid.tracker.network.auth.AuthCertifiedManager;
import com.zalnotra.lmsandroid.tracker.network.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.tracker.network.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.tracker.network.mtop.response.NetworkLogger;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

import org.reactivestreams.Subscriber;

/**
 * The API interface defines all the parameters in this class
 */
public class MTopApiRequest {
    private static final String TAG = "MTopApiRequest";
    /**
     * The opened interface name, MTOPAPI
     */
    private String mApiName;
    /**
     * Open interface version
     */
    private String mApiVersion;
    /**
     * The network access method
     */
    private MethodEnum mMethod = MethodEnum.GET;
    /**
     * Query parameter collection
     *
     */
    private Map<String, Object> mQueries = new HashMap<>();

    /**
     * Request header collection
     *
     */
    private Map<String, String> mHeaders = new HashMap<>();

    /**
     * Parse the return type
     *
     */
    private Type returnType;

    /**
     * Created on first use by getApiClient; being protected, that getter can be overridden to
     * supply another client.
     */
    private MTopApiClient apiClient;

    private CommonParams commonParams;

    private boolean mIsMtopRequest;

    /**
     * Open interface asynchronous call method
     *
     * @param subscriber
     */
    public <O> void asyncRequest(Subscriber<O> subscriber) {
        // The callback receives both the subscriber and the current returnType, and the client
        // registers it as the SDK listener.
        MTopCallback callback = new MTopCallback<>(subscriber, returnType);
        getApiClient().asyncRequest(getApiName(), getApiVersion(),
                getQueries(), getMethod(), getHeaders(), getCommonParams(),
                callback);
    }

    @SuppressWarnings("unchecked")
    public <O> BaseResponse<O> syncRequest(ErrorHandler errorHandler) {
        MtopResponse mtopResponse = getApiClient().syncRequest(getApiName(), getApiVersion(),
                getQueries(), getMethod(), getHeaders(), getCommonParams());
        // The response is parsed into returnType first; the logging and failure handling below all
        // read the resulting BaseResponse.
        BaseResponse baseResponse = MTopResponseHandler.handleResponse(mtopResponse, returnType);
        Logger.i(EnvComponentUtils.TAG, "RetCode:" + baseResponse.getErrorCode());
        Logger.i(EnvComponentUtils.TAG, "RetMsg:" + baseResponse.getRetMessage());
        NetworkLogger.log(mApiName, baseResponse.getHeaderMap(), baseResponse.getData());
        if (baseResponse.isSuccess()) {
            Logger.i(EnvComponentUtils.TAG, String.format("api:%s,MTopSyncCallback:%s, eagle id:%s",
                    getApiName(), baseResponse.getData(), baseResponse.getEagleId()));

        } else {
            // The caller's handler is optional and runs first; the auth manager sees every failed
            // response, whether or not a handler was given.
            if (errorHandler != null) {
                errorHandler.handleError(baseResponse);
            }
            AuthCertifiedManager.getInstance().processUnauthorizedResponse(baseResponse);

            Logger.e(EnvComponentUtils.TAG, String.format("api:%s,MTopSyncError:%s eagle id:%s",
                    getApiName(),
                    baseResponse.getRetMessage(),
                    baseResponse.getEagleId()));
        }
        return baseResponse;
    }


    public String getApiName() {
        return mApiName;
    }

    public void setApiName(String mApiName) {
        this.mApiName = mApiName;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public void setApiVersion(String mApiVersion) {
        this.mApiVersion = mApiVersion;
    }

    public MethodEnum getMethod() {
        return mMethod;
    }

    public void setMethod(MethodEnum mMethod) {
        this.mMethod = mMethod;
    }

    /**
     * Returns the live map, so changes by the caller affect the next request.
     */
    public Map<String, Object> getQueries() {
        return mQueries;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Type getReturnType() {
        return returnType;
    }

    public void setReturnType(Type returnType) {
        this.returnType = returnType;
    }

    /**
     * Add request hearder
     *
     */
    public void addHeaders(Map<String, String> headers) {
        // When no headers exist yet the map is replaced by a copy, so later changes to the
        // caller's map do not leak in; otherwise entries are merged and equal keys are
        // overwritten.
        if (headers != null && headers.size() > 0) {
            if (mHeaders.size() == 0) {
                mHeaders = new HashMap<>(headers);
            } else {
                mHeaders.putAll(headers);
            }
        }

    }

    public void addHeader(String key, String value) {
        // String.valueOf turns null into "null", so a null value, an empty value and the literal
        // text "null" are all dropped.
        value = String.valueOf(value);
        if (value.length() > 0 && !value.equals("null"))
            mHeaders.put(key, value);
    }


    protected MTopApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new MTopApiClient();
        }
        return apiClient;
    }

    public void setQueryParams(String key, String value) {
        // Skips null or empty keys and values, so an empty string never overwrites an existing
        // entry.
        if (key != null && key.length() > 0 && value != null && value.length() > 0) {
            mQueries.put(key, value);
        }
    }

    public void setQueryParams(Map<String, Object> queryParams) {
        if (queryParams != null && queryParams.size() > 0) {
            // Same copy-or-merge rule as addHeaders: an empty map is replaced by a copy, otherwise
            // entries are merged.
            if (mQueries.size() == 0) {
                mQueries = new HashMap<>(queryParams);
            } else {
                mQueries.putAll(queryParams);
            }
        }
    }

    public CommonParams getCommonParams() {
        return commonParams;
    }

    public void setCommonPrams(CommonParams commonParams) {
        this.commonParams = commonParams;
    }

    public void setMtopRequest(boolean mtopRequest) {
        mIsMtopRequest = mtopRequest;
    }
}
