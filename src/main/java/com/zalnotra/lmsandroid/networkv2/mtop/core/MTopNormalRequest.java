/*
 * Builds and sends one MTOP call. Builder collects the api name, version, payload and transport
 * settings. The constructor fixes the name, version, encode flag and JSON payload into an
 * MtopRequest, and startRequest wraps that request in an MtopBusiness on the shared MTopInstance
 * client. MTopInstance.init must have run before startRequest, and registerListener must be called
 * before it so that a listener such as MTopCallback gets the result.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;

public class MTopNormalRequest {

    private Builder mBuilder;
    private MtopRequest mtopRequest;
    private IRemoteBaseListener mtopListener;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The payload is serialized here, but method, timeouts and retries are read from the builder
     * at send time, so builder changes made after build() affect only those settings.
     */
    public MTopNormalRequest(Builder builder) {
        mBuilder = builder;
        mtopRequest = new MtopRequest();
        mtopRequest.setApiName(mBuilder.apiName);
        mtopRequest.setVersion(mBuilder.apiVersion);
        mtopRequest.setNeedEcode(mBuilder.needECode);
        // A missing payload is sent as an empty string, not as an empty JSON object.
        mtopRequest.setData(mBuilder.data == null ? "" : mBuilder.data.toJSONString());
    }

    public void registerListener(IRemoteBaseListener mtopListener) {
        this.mtopListener = mtopListener;
    }

    public void startRequest() {
        startRequest(null);
    }

    /**
     * clazz goes straight to MtopBusiness, and the no-argument overload passes null.
     */
    public void startRequest(Class clazz) {
        MtopBusiness mtopBusiness = MtopBusiness.build(MTopInstance.instance(), mtopRequest);
        mtopBusiness.reqMethod(mBuilder.method);
        mtopBusiness.setConnectionTimeoutMilliSecond(mBuilder.connTimeoutMillis);
        mtopBusiness.setSocketTimeoutMilliSecond(mBuilder.socketTimeoutMillis);
        mtopBusiness.retryTime(mBuilder.retryTime);
        // The listener is read when the request is sent, so registering it after startRequest has
        // no effect on that call.
        mtopBusiness.registerListener(mtopListener);
        mtopBusiness.startRequest(clazz);
    }

    public static class Builder {
        String apiName;
        String apiVersion = "1.0";
        boolean needECode = false;
        JSONObject data;
        MethodEnum method = MethodEnum.GET;
        /**
         * The -1 timeout defaults and the retry default of 3 are passed to MtopBusiness unchanged.
         */
        int connTimeoutMillis = -1;
        int socketTimeoutMillis = -1;
        int retryTime = 3;

        public Builder setApiName(String apiName){
            this.apiName = apiName;
            return this;
        }

        public Builder setApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder setNeedECode(boolean needECode) {
            this.needECode = needECode;
            return this;
        }

        public Builder setMethod(MethodEnum method) {
            this.method = method;
            return this;
        }

        public Builder setData(JSONObject data) {
            this.data = data;
            return this;
        }

        /**
         * Creates the payload on first use. A later setData replaces everything added here, and
         * addParam after setData writes into the object that was passed in.
         */
        public Builder addParam(String key, Object value) {
            if (data == null) {
                data = new JSONObject();
            }
            data.put(key, value);
            return this;
        }

        public MTopNormalRequest build() {
            return new MTopNormalRequest(this);
        }
    }
}
