/*
 * A handle for one prepared request: execute runs it synchronously, and enqueue reports the
 * outcome to a callback.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse;

public interface MCall<T> {

    BaseResponse<T> execute();


    void enqueue(MCallback<T> callback);

}
