/*
 * Generic response holder built on the mtop BaseOutDo. Fastjson fills mData from the "data" field,
 * while the error, headers, eagle id and raw bytes are set by callers through setters. The
 * constructor always creates an MTopError, so getErrorCode and isSuccess can delegate to it unless
 * setError is later given null. copy flattens a response whose data is wrapped in a
 * TempResultResponse into this one. buildBaseResponse creates a response that carries only an
 * error.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class BaseResponse<R> extends BaseOutDo {

    @JSONField(name = "data")
    private R mData;

    private MTopError mError;

    private Map<String, List<String>> mHeadersMap;

    private String mEagleId;

    private byte[] responseBytes;

    public BaseResponse() {
        mError = new MTopError();
    }

    public MTopError getError() {
        return mError;
    }

    public void setError(MTopError mError) {
        this.mError = mError;
    }

    public String getErrorCode() {
        return mError.getRetCode();
    }

    public boolean isSuccess() {
        return mError.isSuccess();
    }

    public void setEagleId(String eagleId) {
        mEagleId = eagleId;
    }

    public String getEagleId() {
        return mEagleId;
    }

    public void setHeaderMap(Map<String, List<String>> headersMap) {
        mHeadersMap = headersMap;
    }

    public Map<String, List<String>> getHeaderMap() {
        return mHeadersMap;
    }


    /**
     * Appends each ret string followed by a newline, so ["A", "B"] gives "A\nB\n". A null or empty
     * ret array gives "".
     */
    public String getRetMessage() {
        String[] ret = getRet();
        if (ret != null && ret.length > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String r : ret) {
                stringBuffer.append(r + "\n");
            }
            return stringBuffer.toString();
        }
        return "";
    }

    @Override
    public R getData() {
        return mData;
    }

    public void setData(R mData) {
        this.mData = mData;
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }

    public void setResponseBytes(byte[] responseBytes) {
        this.responseBytes = responseBytes;
    }

    /**
     * Unwraps the nested result value, and data becomes null when the source has no
     * TempResultResponse. The error object and header map are assigned by reference, so both
     * responses then share them.
     */
    public <O> void copy(BaseResponse<TempResultResponse<R>> response) {
        TempResultResponse<R> result = response.getData();
        this.setData(result != null ? result.getData() : null);
        this.setError(response.getError());
        this.setApi(response.getApi());
        this.setResponseBytes(response.getResponseBytes());
        this.setRet(response.getRet());
        this.setV(response.getV());
        this.setEagleId(response.getEagleId());
        this.setHeaderMap(response.getHeaderMap());
    }

    /**
     * Uses the MTopError made by the constructor, so only the code and message are set and data
     * stays null.
     */
    public static BaseResponse buildBaseResponse(String retCode, String retMsg) {
        BaseResponse response = new BaseResponse();
        MTopError error = response.getError();
        error.setRetMsg(retMsg);
        error.setRetCode(retCode);

        return response;
    }
}
