/*
 * Collects one call's description through setters (api name, version, method, query map, header
 * map, CommonParams and the expected result Type), then sends it through a lazily created
 * MTopApiClient. asyncRequest passes a Subscriber to the client wrapped in MTopCallback.
 * syncRequest blocks, converts the MtopResponse with MTopResponseHandler and logs it; on failure
 * it runs the given ErrorHandler and AuthCertifiedManager before returning the response.
 * setCommonPrams must be called before either request, because the client reads CommonParams
 * without a null check.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.core;

import com.zalnotra.lmsandroid.reportproblem.network.auth.AuthCertifiedManager;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.NetworkLogger;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

import org.reactivestreams.Subscriber;

public class MTopApiRequest {

    private static final String TAG = "MTopApiRequest";

    /**
     * The method defaults to GET and both maps start empty, so a request with no query or header
     * setters sends no data and no headers.
     */
    private MethodEnum mMethod = MethodEnum.GET;
    private Map<String, Object> mQueries = new HashMap<>();
    private Map<String, String> mHeaders = new HashMap<>();
    private String mApiName;
    private String mApiVersion;
    private Type returnType;
    private CommonParams commonParams;
    private MTopApiClient apiClient;
    // Whether this is an mtop request
    private boolean mIsMtopRequest;

    public <O> void asyncRequest(Subscriber<O> callback) {
        // MTopCallback is built from the subscriber and returnType, and it is handed to the client
        // as the SDK's IRemoteBaseListener.
        MTopCallback<O> mTopSubscribe = new MTopCallback<>(callback, returnType);
        IRemoteBaseListener listener = mTopSubscribe;
        getApiClient()
                .asyncRequest(getApiName(), getApiVersion(), getQueries(), getMethod(), getHeaders(), getCommonParams(),
                        listener);
    }

    public <O> BaseResponse<O> syncRequest(ErrorHandler errorHandler) {
        MtopResponse mtopResponse = getApiClient()
                .syncRequest(getApiName(), getApiVersion(), getQueries(), getMethod(), getHeaders(), getCommonParams());
        // returnType tells MTopResponseHandler what to convert the data into; the response is
        // logged and returned whether or not it succeeded.
        BaseResponse response = MTopResponseHandler.handleResponse(mtopResponse, returnType);
        Logger.i(EnvComponentUtils.TAG, "RetCode:" + response.getErrorCode());
        Logger.i(EnvComponentUtils.TAG, "RetMsg:" + response.getRetMessage());
        NetworkLogger.log(mApiName, response.getHeaderMap(), response.getData());
        if (response.isSuccess()) {
            Logger.i(EnvComponentUtils.TAG, String.format("api:%s,MTopSyncCallback:%s, eagle id:%s", getApiName(), response.getData(), response.getEagleId()));
        } else {
            // The caller's handler, if one is given, runs before AuthCertifiedManager, which
            // receives every failed response.
            if (errorHandler != null) {
                errorHandler.handleError(response);
            }
            AuthCertifiedManager.getInstance().processUnauthorizedResponse(response);
            Logger.e(EnvComponentUtils.TAG, String.format("api:%s,MTopSyncError:%s eagle id:%s", getApiName(), response.getRetMessage(), response.getEagleId()));
        }
        return response;
    }

    public String getApiName() {
        return mApiName;
    }

    public void setApiName(String apiName) {
        mApiName = apiName;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public void setApiVersion(String apiVersion) {
        mApiVersion = apiVersion;
    }

    public MethodEnum getMethod() {
        return mMethod;
    }

    public void setMethod(MethodEnum method) {
        mMethod = method;
    }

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

    public void addHeaders(Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            // When no headers are stored yet, the caller's map itself is adopted rather than
            // copied, so later addHeader calls write into that same map; otherwise the entries are
            // merged, and later values replace earlier ones for equal keys.
            if (mHeaders.size() == 0) {
                mHeaders = headers;
            } else {
                mHeaders.putAll(headers);
            }
        }
    }

    public void addHeader(String name, String value) {
        String valueStr = String.valueOf(value);
        // String.valueOf turns a null value into "null", so null, the literal string null and
        // empty values are all dropped; for example, addHeader("a", null) stores nothing.
        if (valueStr.length() > 0 && !valueStr.equals("null")) {
            mHeaders.put(name, valueStr);
        }
    }

    protected MTopApiClient getApiClient() {
        // The client is created on first use and reused after that; the method is protected so
        // that a subclass can supply another client.
        if (apiClient == null) {
            apiClient = new MTopApiClient();
        }
        return apiClient;
    }

    public void setQueryParams(String name, String value) {
        // Pairs with a null or empty name or value are ignored; for example, ("page", "") adds
        // nothing.
        if (name != null && name.length() > 0 && value != null && value.length() > 0) {
            mQueries.put(name, value);
        }
    }

    public void setQueryParams(Map<String, Object> queryMap) {
        if (queryMap != null && queryMap.size() > 0) {
            if (mQueries.size() == 0) {
                // As with headers, an empty store adopts the caller's map itself, so later
                // setQueryParams calls modify that map.
                mQueries = queryMap;
            } else {
                mQueries.putAll(queryMap);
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
