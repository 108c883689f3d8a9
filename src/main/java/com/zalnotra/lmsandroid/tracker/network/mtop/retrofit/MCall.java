/*
 * Prepared request, run blocking for a BaseResponse or asynchronously with a callback.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.retrofit;

import com.zalnotra.lmsandroid.tracker.network.mtop.response.BaseResponse;

public interface MCall<T> {

    BaseResponse<T> execute();

    void enqueue(MCallback<T> callback);
}
