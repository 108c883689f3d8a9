package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import com.zalnotra.lmsandroid.tracker.network.mtop.response.BaseResponse;

/**
 * Error handler
 */
public abstract class ErrorHandler {
    /**
     * Handles a response that the server returned as failed
     *
     * @param baseResponse the failed response
     */
    public abstract void handleError(BaseResponse baseResponse);
}
