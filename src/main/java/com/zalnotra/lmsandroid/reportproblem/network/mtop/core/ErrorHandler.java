/*
 * Abstract hook that syncRequest invokes with a response that did not succeed.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.core;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse;

public abstract class ErrorHandler {

    public abstract void handleError(BaseResponse response);

}
