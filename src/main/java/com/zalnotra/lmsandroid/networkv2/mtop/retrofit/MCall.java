package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse;

/**
 * 逻辑发起类
 */
public interface MCall<T> {

    /**
     * 同步发起请求
     *
     * @return 返回接口中指定的数据类型
     */
    BaseResponse<T> execute();

    /**
     * 异步发起请求
     *
     * @param callback 回调
     */
    void enqueue(MCallback<T> callback);
}
