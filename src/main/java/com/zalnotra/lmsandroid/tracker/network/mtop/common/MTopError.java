/*
 * Carries an MTOP failure as a throwable: the return code and message, the API name and version,
 * and the SDK statistics. Its string fields are never null, since they start empty and the
 * constructor and every string setter turn null into an empty string. getRetMsg swaps a message
 * containing Chinese text for an English one chosen by return code, and getLocalizedMessage falls
 * back to that message when no throwable message was given.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.common;

import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.io.Serializable;

import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopStatistics;

/**
 * MTop error
 */
public class MTopError extends Error implements Serializable {

    /**
     * success code and message
     */
    public static final String SUCCESS_CODE = "SUCCESS";
    public static final String SUCCESS_MESSAGE = "SUCCESS";

    /**
     * Fallback text returned for any return code that has no English message of its own.
     */
    public static final String FAIL_COMMON_MESSAGE = "please try again later the service is error";

    public static final String FAIL_JSON_PARSE_EXCEPTION = "JSON_PARSE_EXCEPTION";

    /**
     * Code that MTopSubscriber sets when a request ends with a throwable that is not an MTopError.
     */
    public static final String NETWORK_SDK_ERROR = "NETWORK_SDK_ERROR";

    /**
     * Missing business parameters
     */
    public final static String FAIL_SYS_BIZPARAM_MISSED_ERROR_CODE = "FAIL_SYS_BIZPARAM_MISSED";
    public final static String FAIL_SYS_BIZPARAM_MISSED_ERROR_MESSAGE = "Missing business parameters";

    public final static String FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_CODE = "FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR";
    public final static String FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_MESSAGE = "Your request exceeded the traffic limit";

    public final static String FAIL_SYS_SERVICE_FAULT_ERROR_CODE = "FAIL_SYS_SERVICE_FAULT";
    public final static String FAIL_SYS_SERVICE_FAULT_ERROR_MESSAGE = "please try again later the service is error";

    public final static String FAIL_SYS_API_NOT_FOUNDED_CODE = "FAIL_SYS_API_NOT_FOUNDED";
    public final static String FAIL_SYS_API_NOT_FOUNDED_MESSAGE = "The request API does not exist";

    public final static String FAIL_SYS_SERVICE_NOT_EXIST_CODE = "FAIL_SYS_SERVICE_NOT_EXIST";
    public final static String FAIL_SYS_SERVICE_NOT_EXIST_MESSAGE = "The request service does not exist";

    public final static String FAIL_SYS_SESSION_EXPIRED_CODE = "FAIL_SYS_SESSION_EXPIRED";
    public final static String FAIL_SYS_SESSION_EXPIRED_MESSAGE = "The session was expired";

    public final static String FAIL_SYS_SERVICE_TIMEOUT_CODE = "FAIL_SYS_SERVICE_TIMEOUT";
    public final static String FAIL_SYS_SERVICE_TIMEOUT_MESSAGE = "Request service timeout";

    public final static String FAIL_SYS_FLOWLIMIT_CODE = "FAIL_SYS_FLOWLIMIT";
    public final static String FAIL_SYS_FLOWLIMIT_MESSAGE = "Your request exceeds the capacity limit";

    public final static String FAIL_SYS_SERVLET_ASYNC_TIMEOUT_CODE = "FAIL_SYS_SERVLET_ASYNC_TIMEOUT";
    public final static String FAIL_SYS_SERVLET_ASYNC_TIMEOUT_MESSAGE = "Service timeout";

    /**
     * Starts empty rather than null, so the switch in getI18NRetMsg cannot throw on a missing
     * code.
     */
    private String retCode = "";

    private String retMsg = "";

    private String api = "";

    private String apiVersion = "";

    /**
     * SDK statistics for the failed call; unlike the string fields it may be null.
     */
    private MtopStatistics mtopStat;

    public MTopError() {
        super();
    }

    /**
     * The first argument becomes the throwable message; null codes and messages are stored as
     * empty strings.
     */
    public MTopError(String message, String retCode, String retMsg) {
        super(message);
        this.retCode = retCode != null ? retCode : "";
        this.retMsg = retMsg != null ? retMsg : "";
    }


    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode != null ? retCode : "";
    }

    /**
     * Maps a return code to its English message; for example FAIL_SYS_FLOWLIMIT gives "Your
     * request exceeds the capacity limit", while an unknown or empty code gives
     * FAIL_COMMON_MESSAGE.
     */
    private String getI18NRetMsg() {
        switch (retCode) {
            case FAIL_SYS_BIZPARAM_MISSED_ERROR_CODE:
                return FAIL_SYS_BIZPARAM_MISSED_ERROR_MESSAGE;
            case FAIL_SYS_SESSION_EXPIRED_CODE:
                return FAIL_SYS_SESSION_EXPIRED_MESSAGE;
            case FAIL_SYS_API_NOT_FOUNDED_CODE:
                return FAIL_SYS_API_NOT_FOUNDED_MESSAGE;
            case FAIL_SYS_SERVICE_NOT_EXIST_CODE:
                return FAIL_SYS_SERVICE_NOT_EXIST_MESSAGE;
            case FAIL_SYS_SERVLET_ASYNC_TIMEOUT_CODE:
                return FAIL_SYS_SERVLET_ASYNC_TIMEOUT_MESSAGE;
            case FAIL_SYS_FLOWLIMIT_CODE:
                return FAIL_SYS_FLOWLIMIT_MESSAGE;
            case FAIL_SYS_SERVICE_TIMEOUT_CODE:
                return FAIL_SYS_SERVICE_TIMEOUT_MESSAGE;
            case FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_CODE:
                return FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_MESSAGE;
            case SUCCESS_CODE:
                return SUCCESS_MESSAGE;
        }
        return FAIL_COMMON_MESSAGE;
    }

    public String getRetMsg() {
        // Text that Utils.isContainChinese flags is replaced by the code-based English message;
        // any other message is returned as stored.
        if (Utils.isContainChinese(retMsg)) {
            return getI18NRetMsg();
        }
        return retMsg;
    }

    public boolean isSuccess() {
        // Success is decided by the SDK's ErrorConstant from the return code alone, not from the
        // message.
        return ErrorConstant.isSuccess(retCode);
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg != null ? retMsg : "";
    }

    @Override
    public String getLocalizedMessage() {
        // Uses the throwable message when one was given to the constructor, so the no-arg form
        // reports getRetMsg instead.
        String msg = super.getLocalizedMessage();
        return msg != null ? msg : getRetMsg();
    }

    public void setApi(String api) {
        this.api = api != null ? api : "";
    }

    public String getApi() {
        return api;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion != null ? apiVersion : "";
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setMtopStat(MtopStatistics mtopStat) {
        this.mtopStat = mtopStat;
    }

    public MtopStatistics getMtopStat() {
        return mtopStat;
    }
}
