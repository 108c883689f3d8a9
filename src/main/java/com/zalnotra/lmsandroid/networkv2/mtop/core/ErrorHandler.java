/*
 * Hook that syncRequest invokes with each failed BaseResponse before returning it.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse;

public abstract class ErrorHandler {

    public abstract void handleError(BaseResponse response);

}
