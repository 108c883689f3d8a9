/*
 * Wraps a payload read from the JSON field result, which BaseResponse.copy lifts into its own
 * data.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TempResultResponse<R> implements Serializable {
    @JSONField(name = "result")
    private R mData;

    public R getData() {
        return mData;
    }

    public void setData(R data) {
        this.mData = data;
    }
}
