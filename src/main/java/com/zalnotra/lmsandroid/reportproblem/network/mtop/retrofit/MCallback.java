/*
 * Receives the outcome of an asynchronous call: either a success value of type T or an MTopError.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.MTopError;

public interface MCallback<T> {
    void onSuccess(T response);

    void onFailure(MTopError error);

}
