/*
 * Holds one typed response: the parsed "data" payload, an error object, a trace id, the response
 * headers and the raw bytes, alongside the return strings, api and version that BaseOutDo keeps.
 * copy flattens a response whose data is wrapped in a TempResultResponse. It takes the inner
 * "result" as this response's data and moves every other field across unchanged. buildBaseResponse
 * makes a response that holds only an error code and a message, with no data.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.MTopError;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class BaseResponse<R> extends BaseOutDo {
    /**
     * 泛型格式{key:{"url":"","code":"200"}}->key为data添加JSONField标注
     */
    @JSONField(name = "data")
    private R mData;


    /**
     * Starts non-null so that getErrorCode and isSuccess can be called before any setError. After
     * setError(null), both of them throw NullPointerException.
     */
    private MTopError mError = new MTopError();

    public MTopError getError() {
        return mError;
    }

    public void setError(MTopError error) {
        mError = error;
    }

    public String getErrorCode() {
        return mError.getRetCode();
    }

    public boolean isSuccess() {
        return mError.isSuccess();
    }


    private String mEagleId;

    private Map<String, List<String>> mHeadersMap;

    public void setEagleId(String eagleId) {
        mEagleId = eagleId;
    }

    public String getEagleId() {
        return mEagleId;
    }

    public void setHeaderMap(Map<String, List<String>> headerMap) {
        mHeadersMap = headerMap;
    }

    public Map<String, List<String>> getHeaderMap() {
        return mHeadersMap;
    }


    /**
     * Joins each entry of getRet() and puts a newline after each one, so {"A","B"} gives "A\nB\n".
     * A null or empty array gives "".
     */
    public String getRetMessage() {
        String[] ela = getRet();
        if (ela != null && ela.length > 0) {
            StringBuffer sb = new StringBuffer();
            for (String str : ela) {
                sb.append(str + "\n");
            }
            return sb.toString();
        }
        return "";
    }


    @Override
    public R getData() {
        return mData;
    }

    public void setData(R data) {
        mData = data;
    }


    private byte[] responseBytes;


    public byte[] getResponseBytes() {
        return responseBytes;
    }


    public void setResponseBytes(byte[] responseBytes) {
        this.responseBytes = responseBytes;
    }


    /**
     * If the wrapper's data is null, this response's data becomes null. Every other field,
     * including the header map and the byte array, is set to the same reference and is not copied.
     */
    public <O> void copy(BaseResponse<TempResultResponse<R>> baseResultResponse) {
        TempResultResponse<R> result = baseResultResponse.getData();
        setData(result != null ? result.getData() : null);
        setError(baseResultResponse.getError());
        setApi(baseResultResponse.getApi());
        setResponseBytes(baseResultResponse.getResponseBytes());
        setRet(baseResultResponse.getRet());
        setV(baseResultResponse.getV());
        setEagleId(baseResultResponse.getEagleId());
        setHeaderMap(baseResultResponse.getHeaderMap());
    }

    /**
     * The data stays null. What isSuccess then returns depends on how MTopError judges the given
     * code.
     */
    public static BaseResponse buildBaseResponse(String code, String retMsg) {
        BaseResponse response = new BaseResponse<>();
        response.getError().setRetMsg(retMsg);
        response.getError().setRetCode(code);
        return response;
    }
}
