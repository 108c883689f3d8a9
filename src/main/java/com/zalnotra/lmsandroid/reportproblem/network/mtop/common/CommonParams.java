package com.zalnotra.lmsandroid.reportproblem.network.mtop.common;

import java.io.Serializable;

public class CommonParams implements Serializable {

    /**
     * Connection timeout period, in milliseconds
     */
    private int connectionTimeoutMills = -1;
    /**
     * Read timeout period, in milliseconds
     */
    private int socketTimeoutMills = -1;

    /**
     * The number of retries when the network times out
     */
    private int retryTimes;
    /**
     * Is useWua required
     */
    private boolean useWua;
    /**
     * Whether the interface is sensitive to session
     */
    private boolean sessionSensitive;
    /**
     * Whether is need code
     */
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

    public void setNeedCode(boolean mNeedCode) {
        this.mNeedCode = mNeedCode;
    }

}
