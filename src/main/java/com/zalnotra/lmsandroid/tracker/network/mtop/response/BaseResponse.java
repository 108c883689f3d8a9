/*
 * Holds the decoded result of one mtop call on top of BaseOutDo: the payload read from the JSON
 * field data, an MTopError that decides success, the raw bytes, a trace ID and the response
 * headers. copy lifts a payload nested one level deeper under result into a flat response, and
 * buildBaseResponse makes a response that carries only an error code and message.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnotra.lmsandroid.tracker.network.mtop.common.MTopError;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class BaseResponse<R> extends BaseOutDo {
    @JSONField(name = "data")
    private R mData;
    /**
     * Starts non-null so getErrorCode and isSuccess can be called before any error is set; passing
     * null to setError removes that guarantee.
     */
    private MTopError mError = new MTopError();
    private byte[] responseBytes;
    /**
     * 服务端返回的全交易链路ID
     */
    private String mEagleId;
    /**
     * 服务端返回的HTTP信息头
     */
    private Map<String, List<String>> mHeadersMap;

    public MTopError getError() {
        return mError;
    }

    public void setError(MTopError error) {
        this.mError = error;
    }

    public String getErrorCode() {
        return mError.getRetCode();
    }

    public boolean isSuccess() {
        return mError.isSuccess();
    }

    public void setEagleId(String id) {
        mEagleId = id;
    }

    public String getEagleId() {
        return mEagleId;
    }

    public void setHeaderMap(Map<String, List<String>> map) {
        this.mHeadersMap = map;
    }

    public Map<String, List<String>> getHeaderMap() {
        return mHeadersMap;
    }

    /**
     * Puts a newline after every ret entry, so two entries A and B give A, newline, B, newline; a
     * null or empty ret gives an empty string.
     */
    public String getRetMessage() {
        String[] retMessage = getRet();
        if (retMessage != null && retMessage.length > 0) {
            StringBuffer retMessageBuffer = new StringBuffer();
            for (String value : retMessage) {
                retMessageBuffer.append(value + "\n");
            }
            return retMessageBuffer.toString();
        }
        return "";
    }

    @Override
    public R getData() {
        return mData;
    }

    public void setData(R data) {
        this.mData = data;
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }

    public void setResponseBytes(byte[] bytes) {
        this.responseBytes = bytes;
    }

    public <O> void copy(BaseResponse<TempResultResponse<R>> baseResultResponse) {
        // A null wrapper yields null data rather than an exception; the other fields are handed to
        // the setters unchanged.
        setData(baseResultResponse.getData() != null ? baseResultResponse.getData().getData() : null);
        setError(baseResultResponse.getError());
        setApi(baseResultResponse.getApi());
        setResponseBytes(baseResultResponse.getResponseBytes());
        setRet(baseResultResponse.getRet());
        setV(baseResultResponse.getV());
        setEagleId(baseResultResponse.getEagleId());
        setHeaderMap(baseResultResponse.getHeaderMap());
    }

    public static BaseResponse buildBaseResponse(String retCode, String retMessage) {
        BaseResponse response = new BaseResponse();
        response.getError().setRetMsg(retMessage);
        response.getError().setRetCode(retCode);
        return response;
    }
}
