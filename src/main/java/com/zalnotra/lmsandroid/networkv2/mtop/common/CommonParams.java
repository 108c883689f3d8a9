/*
 * Serializable set of per-request options. MTopApiClient reads the two timeouts, the retry count,
 * the useWua switch and the needCode flag, and passes the needCode flag to setNeedEcode.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.common;

import java.io.Serializable;

public class CommonParams implements Serializable {

    private boolean sessionSensitive;
    /**
     * -1 means unset: MTopApiClient applies a timeout only when it is above zero, so otherwise the
     * SDK's own default stays in force.
     */
    private int connectionTimeoutMills = -1;
    private int socketTimeoutMills = -1;
    /**
     * Zero by default, which MTopApiClient skips; MTopBaseApi sets 3 in its default params.
     */
    private int retryTimes;
    private boolean useWua;
    private boolean mNeedCode;

    public boolean isSessionSensitive() {
        return sessionSensitive;
    }

    public void setSessionSensitive(boolean sessionSensitive) {
        this.sessionSensitive = sessionSensitive;
    }

    public int getConnectionTimeoutMills() {
        return connectionTimeoutMills;
    }

    public void setConnectionTimeoutMills(int connectionTimeoutMills) {
        this.connectionTimeoutMills = connectionTimeoutMills;
    }

    public int getSocketTimeoutMills() {
        return socketTimeoutMills;
    }

    public void setSocketTimeoutMills(int socketTimeoutMills) {
        this.socketTimeoutMills = socketTimeoutMills;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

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
        this.mNeedCode = needCode;
    }
}
