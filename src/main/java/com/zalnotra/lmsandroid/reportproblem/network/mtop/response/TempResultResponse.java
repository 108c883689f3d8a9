/*
 * A serializable wrapper that maps a JSON "result" field onto its generic data, so that
 * BaseResponse.copy can lift data.result up into a flat response.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 为了从服务器中拿到关联于data字段的result，里面的code和msg不关心，一律按照外层的code和msg走
 */


public class TempResultResponse<R> implements Serializable {

    public R getData() {
        return mData;
    }

    public void setData(R data) {
        mData = data;
    }

    /**
     * 泛型格式{key:{"url":"","code":"200"}}->key为result添加JSONField标注
     */
    @JSONField(name = "result")
    private R mData;
}
