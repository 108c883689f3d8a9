/*
 * Holds one MTop call's settings and runs the call through a lazily created MTopApiClient. The
 * settings are the method (GET by default), the API name and version, the query and header maps,
 * the CommonParams and the Type to parse into. The async path wraps the caller's Subscriber in an
 * MTopCallback that carries the return type. The sync path converts the MtopResponse with
 * MTopResponseHandler and logs it. On failure it runs the ErrorHandler and then the
 * unauthorized-response check, and then returns the response.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.zalnotra.lmsandroid.networkv2.auth.AuthCertifiedManager;
import com.zalnotra.lmsandroid.networkv2.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.networkv2.mtop.response.NetworkLogger;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

import org.reactivestreams.Subscriber;

public class MTopApiRequest {

    private static final String TAG = MTopApiRequest.class.getSimpleName();

    private MethodEnum mMethod = MethodEnum.GET;
    private String mApiName;
    private String mApiVersion;
    private Map<String, Object> mQueries = new HashMap<>();
    private Map<String, String> mHeaders = new HashMap<>();
    private CommonParams commonParams;

    private MTopApiClient apiClient;

    private Type returnType;

    private boolean mIsMtopRequest = false;

    /**
     * returnType and commonParams must be set first; the callback receives whatever returnType
     * holds at this moment.
     */
    public <O> void asyncRequest(Subscriber<O> subscriber) {
        MTopCallback callback = new MTopCallback<>(subscriber, returnType);

        getApiClient().asyncRequest(getApiName(), getApiVersion(), getQueries(), getMethod(),
                getHeaders(), getCommonParams(), callback);
    }


    /**
     * Runs on the calling thread and returns the response whether or not it succeeded. On failure,
     * errorHandler (if given) and then AuthCertifiedManager see it first, in that order.
     */
    public <O> BaseResponse<O> syncRequest(ErrorHandler errorHandler) {
        BaseResponse baseResponse;
        MtopResponse mtopResponse = getApiClient().syncRequest(getApiName(), getApiVersion(), getQueries(), getMethod(), getHeaders(), getCommonParams());
        baseResponse = MTopResponseHandler.handleResponse(mtopResponse, returnType);
        Logger.i(EnvComponentUtils.TAG, "RetCode:" + baseResponse.getErrorCode());
        Logger.i(EnvComponentUtils.TAG, "RetMsg:" + baseResponse.getRetMessage());

        // Logged for every response, successful or not, before the success check.
        NetworkLogger.log(mApiName, baseResponse.getHeaderMap(), baseResponse.getData());

        if (baseResponse.isSuccess()) {
            Logger.i(EnvComponentUtils.TAG, String.format("api:%s,MTopSyncCallback:%s, eagle id:%s", getApiName(), baseResponse.getData(), baseResponse.getEagleId()));

        } else {
            if (errorHandler != null) {
                errorHandler.handleError(baseResponse);
            }
            AuthCertifiedManager.getInstance().processUnauthorizedResponse(baseResponse);
            Logger.e(EnvComponentUtils.TAG, String.format("api:%s,MTopSyncError:%s eagle id:%s", getApiName(), baseResponse.getRetMessage(), baseResponse.getEagleId()));
        }
        return baseResponse;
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

    public void setApiVersion(String mApiVersion) {
        this.mApiVersion = mApiVersion;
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

    /**
     * When no headers exist yet, the caller's map becomes the field itself, so later addHeader
     * calls write into that caller-owned map. Otherwise its entries are copied in, replacing
     * earlier values for the same keys.
     */
    public void addHeaders(Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            if (mHeaders.size() == 0) {
                mHeaders = headers;
            } else {
                mHeaders.putAll(headers);
            }
        }
    }

    /**
     * String.valueOf turns a null value into "null", which the check then drops along with empty
     * strings, so a literal "null" value is dropped too; the key is not checked.
     */
    public void addHeader(String key, String value) {
        String realValue = String.valueOf(value);
        if (realValue.length() > 0 && !realValue.equals("null")) {
            mHeaders.put(key, realValue);
        }
    }

    /**
     * Created on first use and reused for later calls on this request.
     */
    protected MTopApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new MTopApiClient();
        }
        return apiClient;
    }

    /**
     * Null or empty keys and values are ignored rather than stored.
     */
    public void setQueryParams(String paramsKey, String paramsValue) {
        if (paramsKey != null && paramsKey.length() > 0
                && paramsValue != null && paramsValue.length() > 0) {
            mQueries.put(paramsKey, paramsValue);
        }
    }

    /**
     * Same rule as addHeaders: an empty current map is replaced by the caller's map itself rather
     * than copied into.
     */
    public void setQueryParams(Map<String, Object> queries) {
        if (queries != null && queries.size() > 0) {
            if (mQueries.size() == 0) {
                mQueries = queries;
            } else {
                mQueries.putAll(queries);
            }
        }
    }

    public CommonParams getCommonParams() {
        return commonParams;
    }

    public void setCommonPrams(CommonParams commonParams) {
        this.commonParams = commonParams;
    }

    /**
     * 是否是mtop协议接口
     */
    public void setMtopRequest(boolean isMtopRequest) {
        mIsMtopRequest = isMtopRequest;
    }

}
