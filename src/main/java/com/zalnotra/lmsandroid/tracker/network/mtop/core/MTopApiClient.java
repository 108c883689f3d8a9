/*
 * Turns an API name, version, business data, HTTP method, headers and CommonParams into an
 * MtopBusiness call on the SDK. Both entry points first build an MtopRequest with the data
 * serialized as JSON. They then configure an MtopBusiness with custom domain, method, wua,
 * timeouts, retries and headers. asyncRequest registers a listener and starts the call, while
 * syncRequest waits for and returns the SDK response.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import com.alibaba.fastjson.JSON;
import com.zalnotra.lmsandroid.tracker.Tracker;
import com.zalnotra.lmsandroid.tracker.network.mtop.common.CommonParams;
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

    private static final String DEFAULT_REPORT_DOMAIN = "report.service.example";

    /**
     * @param api         请求接口名称
     * @param apiVersion  请求api的版本号
     * @param requestData 业务数据
     * @param methodEnum  网络请求方式
     * @param headers     自定义http头
     * @param commonParam 一些通用参数，包含重试次数，连接超时等信息
     * @param listener    异步请求回调
     */
    public void asyncRequest(String api, String apiVersion, Map<String, Object> requestData,
                             MethodEnum methodEnum, Map<String, String> headers, CommonParams commonParam,
                             IRemoteBaseListener listener) {
        // commonParam must not be null, because both builders read from it.
        MtopRequest mtopRequest = buildMTopRequest(api, apiVersion, requestData, commonParam);
        MtopBusiness mtopBusiness = buildMTopBusiness(mtopRequest, methodEnum, headers, commonParam);
        // The builder returns null only for a null request; in that case no call is made and the
        // listener is never invoked.
        if (mtopBusiness != null) {
            mtopBusiness.registerListener(listener);
            mtopBusiness.startRequest();
        }
    }


    /**
     * @param api         请求接口名称
     * @param apiVersion  请求api的版本号
     * @param requestData 业务数据
     * @param methodEnum  网络请求方式
     * @param headers     自定义http头
     * @param commonParam 一些通用参数，包含重试次数，连接超时等信息
     */
    public MtopResponse syncRequest(String api, String apiVersion, Map<String, Object> requestData, MethodEnum methodEnum,
                                    Map<String, String> headers, CommonParams commonParam) {
        MtopRequest mtopRequest = buildMTopRequest(api, apiVersion, requestData, commonParam);
        MtopBusiness mtopBusiness = buildMTopBusiness(mtopRequest, methodEnum, headers, commonParam);
        // Runs on the calling thread until the SDK hands back its response.
        return mtopBusiness.syncRequest();
    }

    /**
     * @param api         请求接口名称
     * @param apiVersion  请求api的版本号
     * @param requestData 业务数据
     * @param commonParam 一些通用参数，包含重试次数，连接超时等信息
     */
    private MtopRequest buildMTopRequest(String api, String apiVersion, Map<String, Object> requestData,
                                         CommonParams commonParam) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(api);
        mtopRequest.setVersion(apiVersion);
        // Passes the need-code flag from CommonParams to the request's need-ecode setting.
        mtopRequest.setNeedEcode(commonParam.ismNeedCode());
        // Null or empty data leaves the request without a payload; otherwise the whole map becomes
        // one JSON string, such as {"id":1} for a map holding id mapped to 1.
        if (requestData != null && requestData.size() > 0) {
            String data = JSON.toJSONString(requestData);
            mtopRequest.setData(data);
        }
        return mtopRequest;
    }

    /**
     * @param mtopRequest 通过业务参数构造好的mtop请求
     * @param methodEnum  网络请求方式
     * @param headers     自定义http头
     * @param baseMTopRequest 一些通用参数，包含重试次数，连接超时等信息
     */
    private MtopBusiness buildMTopBusiness(MtopRequest mtopRequest, MethodEnum methodEnum,
                                           Map<String, String> headers, CommonParams baseMTopRequest) {
        if (mtopRequest == null) {
            Logger.e(TAG, "the request is null");
        } else {
            // Uses the SDK instance named INNER, bound to the application held by
            // EnvComponentUtils.
            Mtop mtopInstance = Mtop.instance("INNER", EnvComponentUtils.sApplication, "");

            MtopBusiness mtopBusiness = MtopBusiness.build(mtopInstance, mtopRequest);
            String privatDomain = Tracker.getCustomDomain();
            // A blank custom domain from Tracker keeps the SDK's default domain.
            if(!privatDomain.isBlank()){
                mtopBusiness.setCustomDomain(privatDomain);
            }
            mtopBusiness.reqMethod(methodEnum);
            //wua
            if (baseMTopRequest.isUseWua()) {
                // Applied only when CommonParams asks for it; otherwise the request is sent
                // without wua.
                mtopBusiness.useWua();
            }
            //设置超时时间
            if (baseMTopRequest.getConnectionTimeoutMills() > 0) {
                // Values of zero or less, including the -1 default in CommonParams, leave the SDK
                // timeouts unchanged.
                mtopBusiness.setConnectionTimeoutMilliSecond(baseMTopRequest.getConnectionTimeoutMills());
            }
            if (baseMTopRequest.getSocketTimeoutMills() > 0) {
                mtopBusiness.setSocketTimeoutMilliSecond(baseMTopRequest.getSocketTimeoutMills());
            }
            //retry
            if (baseMTopRequest.getRetryTimes() > 0) {
                // Only a positive retry count is applied; 0 keeps the SDK's own retry behaviour.
                mtopBusiness.retryTime(baseMTopRequest.getRetryTimes());
            }
            //header
            if (headers != null && headers.size() > 0) {
                // Null or empty header maps are not passed to the business object.
                mtopBusiness.headers(headers);
            }
            return mtopBusiness;
        }
        return null;
    }
}
