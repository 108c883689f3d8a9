/*
 * Turns an api name, version, parameter map, HTTP method, headers and CommonParams into an mtop
 * SDK request and sends it. Both asyncRequest and syncRequest first build an MtopRequest, then
 * wrap it in an MtopBusiness that carries the domain, method, timeouts, retries and headers. The
 * async path reports through a registered listener, and the sync path returns the MtopResponse.
 * CommonParams must not be null on either path, since both builders read it without checks.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.core;

import com.alibaba.fastjson.JSON;
import com.zalnotra.lmsandroid.reportproblem.ReportProblem;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class MTopApiClient {

    private static final String TAG = "MTopApiClient";
    private static final String DEFAULT_REPORT_DOMAIN = "report.mtop.example";

    /**
     * Async request
     *  @param apiName
     * @param apiVersion
     * @param params
     * @param method
     * @param headers
     * @param commonParam
     */
    public void asyncRequest(final String apiName, final String apiVersion,
            final Map<String, Object> params, final MethodEnum method,
             final Map<String, String> headers, final CommonParams commonParam, IRemoteBaseListener remoteBaseListener) {
        MtopRequest mtopRequest = buildMTopRequest(apiName, apiVersion, params, commonParam);
        MtopBusiness mtopBusiness = buildMTopBusiness(mtopRequest, method, headers, commonParam);
        // A null business means no request is sent and the listener is not called; otherwise the
        // listener is registered before startRequest, so the callback is attached when the request
        // begins.
        if (mtopBusiness != null) {
            // Register callback
            mtopBusiness.registerListener(remoteBaseListener);

            // Trigger request
            mtopBusiness.startRequest();
        }
    }

    public MtopResponse syncRequest(final String apiName, final String apiVersion, final Map<String, Object> params, final MethodEnum method,
            final Map<String, String> headers, final CommonParams commonParam) {
        MtopRequest mtopRequest = buildMTopRequest(apiName, apiVersion, params, commonParam);
        MtopBusiness mtopBusiness = buildMTopBusiness(mtopRequest, method, headers, commonParam);
        return mtopBusiness.syncRequest();
    }

    private MtopRequest buildMTopRequest(final String apiName, final String apiVersion, final Map<String, Object> params, final CommonParams commonParams) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(apiName);
        mtopRequest.setVersion(apiVersion);
        mtopRequest.setNeedEcode(commonParams.ismNeedCode());

        // Parameters are serialized to one JSON string with fastjson; for example, a map of id to
        // 5 becomes {"id":5}. A null or empty map leaves the request data unset.
        if (params != null && params.size() > 0) {
            mtopRequest.setData(JSON.toJSONString(params));
        }
        return mtopRequest;
    }

    /**
     * Create MTopBusiness object
     *  @param mtopRequest
     * @param methodEnum
     * @param headers
     * @param mtopBaseRequest
     */
    private MtopBusiness buildMTopBusiness(MtopRequest mtopRequest,
            MethodEnum methodEnum, final Map<String, String> headers, final CommonParams mtopBaseRequest) {
        if (mtopRequest != null) {

            // Each call builds a new MtopBusiness on the instance that Mtop.instance returns for
            // the identifier INNER and the application held by EnvComponentUtils.
            MtopBusiness mTopBusiness = MtopBusiness.build(Mtop.instance("INNER", EnvComponentUtils.sApplication, ""), mtopRequest);

            // set custom domain
            String customDomain = ReportProblem.getCustomDomain();
            // getCustomDomain is dereferenced here, so it must not return null; a blank string
            // such as "  " keeps the SDK's default domain.
            if (!customDomain.isBlank()) {
                mTopBusiness.setCustomDomain(customDomain);
            }

            // set request type
            mTopBusiness.reqMethod(methodEnum);

            if (mtopBaseRequest.isUseWua()) {
                mTopBusiness.useWua();
            }

            // Only positive values override the SDK. The CommonParams timeouts start at -1 and
            // retries at 0, so those values, and any zero or negative value, keep the SDK
            // defaults.
            if (mtopBaseRequest.getConnectionTimeoutMills() > 0) {
                mTopBusiness.setConnectionTimeoutMilliSecond(mtopBaseRequest.getConnectionTimeoutMills());
            }

            if (mtopBaseRequest.getSocketTimeoutMills() > 0) {
                mTopBusiness.setSocketTimeoutMilliSecond(mtopBaseRequest.getSocketTimeoutMills());
            }

            if (mtopBaseRequest.getRetryTimes() > 0) {
                mTopBusiness.retryTime(mtopBaseRequest.getRetryTimes());
            }

            // Headers are passed on only when the map holds at least one entry.
            if (headers != null && headers.size() > 0) {
                // set header
                mTopBusiness.headers(headers);
            }

            return mTopBusiness;
        } else {
            Logger.e(TAG, "the request is null");
        }
        return null;
    }
}
