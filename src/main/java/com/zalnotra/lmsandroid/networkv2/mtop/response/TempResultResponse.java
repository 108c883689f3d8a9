/*
 * Serializable wrapper that fastjson fills from a "result" field; BaseResponse.copy lifts its
 * value into the outer response.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TempResultResponse<R> implements Serializable {

    @JSONField(name = "result")
    private R mData;

    public R getData() {
        return mData;
    }

    public void setData(R mData) {
        this.mData = mData;
    }



}
