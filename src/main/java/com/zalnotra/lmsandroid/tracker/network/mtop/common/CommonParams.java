/*
 * Serializable holder for per-request transport options read when a request is built: timeouts,
 * retry count, the wua flag and the need-code flag, plus a session flag.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.common;

import java.io.Serializable;

public class CommonParams implements Serializable {

    /**
     * if need session in the request
     */
    private boolean sessionSensitive;

    /**
     * connection timeout in milliseconds
     */
    private int connectionTimeoutMills = -1;

    /**
     * socket timeout in milliseconds
     */
    private int socketTimeoutMills = -1;

    /**
     * limit client try times
     */
    private int retryTimes;

    /**
     * whether to attach wua to the request
     */
    private boolean useWua;

    /**
     * Read by the API client and passed to the MtopRequest as its need-ecode setting.
     */
    private boolean mNeedCode;

    public boolean isSessionSensitive() {
        return sessionSensitive;
    }

    public void setSessionSensitive(boolean sessionSensitive) {
        this.sessionSensitive = sessionSensitive;
    }

    /**
     * Starts at -1; the client only applies a timeout above zero, so the default keeps the SDK's
     * own connection timeout.
     */
    public int getConnectionTimeoutMills() {
        return connectionTimeoutMills;
    }

    public void setConnectionTimeoutMills(int connectionTimeoutMills) {
        this.connectionTimeoutMills = connectionTimeoutMills;
    }

    /**
     * Starts at -1 and follows the same rule: zero or less leaves the SDK's socket timeout in
     * place.
     */
    public int getSocketTimeoutMills() {
        return socketTimeoutMills;
    }

    public void setSocketTimeoutMills(int socketTimeoutMills) {
        this.socketTimeoutMills = socketTimeoutMills;
    }

    /**
     * Defaults to 0, which the client treats as no retry override because it only applies positive
     * counts.
     */
    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    /**
     * Starts false; when true the client calls useWua on the business object.
     */
    public boolean isUseWua() {
        return useWua;
    }

    public void setUseWua(boolean useWua) {
        this.useWua = useWua;
    }


    public boolean ismNeedCode() {
        return mNeedCode;
    }

    public void setNeedCode(boolean needCode) {
        mNeedCode = needCode;
    }
}
