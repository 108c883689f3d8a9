/*
 * Turns an API name, version, query map, request method, headers and CommonParams into an MTop SDK
 * request and runs it. buildMTopRequest fills the MtopRequest and serializes the queries to JSON
 * as its data. buildMTopBusiness then wraps it in an MtopBusiness with the method, timeouts,
 * retries and headers. asyncRequest starts the call with a listener, and syncRequest returns the
 * MtopResponse directly.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.alibaba.fastjson.JSON;
import com.zalnotra.lmsandroid.networkv2.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MTopApiClient{
    private static final String TAG = MTopApiClient.class.getSimpleName();

    public MTopApiClient() {
    }

    /**
     * 异步调用mtop
     *
     * @param apiName api 名称
     * @param version api版本
     * @param queries 请求参数
     * @param method 请求方式
     * @param headers 请求头
     * @param params 公共参数
     * @param listener 异步回调
     */
    public void asyncRequest(String apiName, String version,
                             Map<String, Object> queries,
                             MethodEnum method,
                             Map<String, String> headers,
                             CommonParams params,
                             IRemoteBaseListener listener) {

        // The listener is registered before startRequest so the business already has it when the
        // call begins; a null business means nothing is sent and the listener is never called.
        MtopBusiness business = buildMTopBusiness(buildMTopRequest(apiName, version, queries, params), method, headers, params);
        if (null != business) {
            business.registerListener(listener);
            business.startRequest();
        }
    }

    /**
     * 同步调用mtop
     *
     * @param apiName 接口名
     * @param version api版本
     * @param queries 请求参数
     * @param method 请求方式
     * @param headers 请求头
     * @param params 公共参数如下：
     * sessionSensitive 是否是需要登录接口
     * connectionTimeoutMills 连接超时
     * socketTimeoutMills socket工作超时
     * retryTimes 重试次数
     * useWua
     * mNeedCode
     */
    public MtopResponse syncRequest(String apiName, String version,
                                    Map<String, Object> queries,
                                    MethodEnum method,
                                    Map<String, String> headers,
                                    CommonParams params) {
        // params must be non-null because both builders dereference it, and the business is used
        // without the null check that asyncRequest performs.
        MtopBusiness business = buildMTopBusiness(buildMTopRequest(apiName, version, queries, params), method, headers, params);
        return business.syncRequest();
    }

    private MtopRequest buildMTopRequest(String apiName, String version, Map<String, Object> queries, CommonParams params) {
        // 创建ApiRequest对象并设置属性
        MtopRequest request = new MtopRequest();
        request.setApiName(apiName);
        request.setVersion(version);
        request.setNeedEcode(params.ismNeedCode());
        // Null or empty queries leave the request data unset. Otherwise the whole map is sent as
        // one JSON string, so a map holding id mapped to Integer 7 becomes {"id":7}.
        if (null != queries && queries.size() > 0) {
            request.setData(JSON.toJSONString(queries));
        }
        return request;
    }

    private MtopBusiness buildMTopBusiness(MtopRequest request, MethodEnum method, Map<String, String> headers, CommonParams params) {
        if (null == request) {
            Logger.e(TAG, "the request is null");
            return null;
        }

        // The business is built against MTopInstance.instance() and takes the given request
        // method.
        MtopBusiness business = MtopBusiness.build(MTopInstance.instance(), request);
        business.reqMethod(method);

        //设置是否使用wua加密
        if (params.isUseWua()) {
            business.useWua();
        }
        //设置连接超时
        if (params.getConnectionTimeoutMills() > 0) {
            business.setConnectionTimeoutMilliSecond(params.getConnectionTimeoutMills());
        }
        //设置socket超时
        if (params.getSocketTimeoutMills() > 0) {
            business.setSocketTimeoutMilliSecond(params.getSocketTimeoutMills());
        }
        //设置重试次数
        if (params.getRetryTimes() > 0) {
            business.retryTime(params.getRetryTimes());
        }
        //设置请求头
        if (null != headers && headers.size() > 0) {
            business.headers(headers);
        }
        return business;
    }
}
