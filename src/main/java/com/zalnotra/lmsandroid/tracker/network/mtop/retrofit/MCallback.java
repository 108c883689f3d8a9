/*
 * Receives an async call's result: the payload on success, an MTopError on failure.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.retrofit;

import com.zalnotra.lmsandroid.tracker.network.mtop.common.MTopError;

public interface MCallback<T> {
    /**
     * 请求成功的响应回调
     */
    void onSuccess(T response);

    void onFailure(MTopError mtopError);
}
