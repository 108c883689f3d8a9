package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError;

public interface MCallback<T> {
    /**
     * 请求成功回调
     *
     * @param data 响应消息被反序列化后的Java对象
     */
    void onSuccess(T data);

    /**
     * 请求失败回调
     *
     * @param error 错误信息
     */
    void onFailure(MTopError error);
}
