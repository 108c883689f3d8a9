/*
 * Carries the result of an mtop call as a throwable: a return code, a return message, the api name
 * and version, and optional SDK statistics. Because it is a Throwable it can travel through RxJava
 * error channels, which is how MTopSubscriber recognises it and forwards it unchanged. The class
 * also holds known server code strings with English messages, which replace the stored message
 * when that message is detected as containing Chinese text.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.common;

import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.io.Serializable;

import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopStatistics;

public class MTopError extends Error implements Serializable {
    /**
     * retCode, retMsg, api and apiVersion start as empty strings, and every setter and the
     * three-argument constructor turn null into empty, so they never hold null; the switch in
     * getI18NRetMsg depends on that, since switching on a null string throws NullPointerException.
     */
    private String retCode = "";
    private String retMsg = "";

    public static final String SUCCESS_CODE = "SUCCESS";

    public static final String SUCCESS_MESSAGE = "SUCCESS";

    public static final String FAIL_JSON_PARSE_EXCEPTION = "JSON_PARSE_EXCEPTION";

    // ---- network sdk error code ---///
    public static final String NETWORK_SDK_ERROR = "NETWORK_SDK_ERROR";

    ///---- FAIL_SYS - start --///
    public static final String FAIL_SYS_API_NOT_FOUNDED_CODE = "FAIL_SYS_API_NOT_FOUNDED";
    public static final String FAIL_SYS_API_NOT_FOUNDED_MESSAGE = "The request API does not exist";

    public static final String FAIL_SYS_SESSION_EXPIRED_CODE = "FAIL_SYS_SESSION_EXPIRED";
    public static final String FAIL_SYS_SESSION_EXPIRED_MESSAGE = "The session was expired";

    public static final String FAIL_SYS_FLOWLIMIT_CODE = "FAIL_SYS_FLOWLIMIT";
    public static final String FAIL_SYS_FLOWLIMIT_MESSAGE = "Your request exceeds the capacity limit";

    public static final String FAIL_SYS_SERVICE_NOT_EXIST_CODE = "FAIL_SYS_SERVICE_NOT_EXIST";
    public static final String FAIL_SYS_SERVICE_NOT_EXIST_MESSAGE = "The request service does not exist";

    public static final String FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_CODE = "FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR";
    public static final String FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_MESSAGE = "Your request exceeded the traffic limit";

    public static final String FAIL_SYS_SERVICE_FAULT_ERROR_CODE = "FAIL_SYS_SERVICE_FAULT";
    public static final String FAIL_SYS_SERVICE_FAULT_ERROR_MESSAGE = "please try again later the service is error";

    public static final String FAIL_SYS_SERVLET_ASYNC_TIMEOUT_CODE = "FAIL_SYS_SERVLET_ASYNC_TIMEOUT";
    public static final String FAIL_SYS_SERVLET_ASYNC_TIMEOUT_MESSAGE = "Service timeout";

    public static final String FAIL_SYS_SERVICE_TIMEOUT_CODE = "FAIL_SYS_SERVICE_TIMEOUT";
    public static final String FAIL_SYS_SERVICE_TIMEOUT_MESSAGE = "Request service timeout";

    public static final String FAIL_SYS_BIZPARAM_MISSED_ERROR_CODE = "FAIL_SYS_BIZPARAM_MISSED";
    public static final String FAIL_SYS_BIZPARAM_MISSED_ERROR_MESSAGE = "Missing business parameters";

    public static final String FAIL_COMMON_MESSAGE = "please try again later the service is error";

    private String api = "";
    private String apiVersion = "";

    /**
     * SDK statistics attached from outside; this stays null unless setMtopStat is called.
     */
    private MtopStatistics mtopStat;

    public MTopError() {
    }

    public MTopError(String message, String retCode, String retMsg) {
        super(message);
        this.retCode = retCode == null ? "" : retCode;
        this.retMsg = retMsg == null ? "" : retMsg;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode == null ? "" : retCode;
    }

    private String getI18NRetMsg() {
        // Maps a known retCode to its English text. For example, FAIL_SYS_FLOWLIMIT gives "Your
        // request exceeds the capacity limit" and SUCCESS gives SUCCESS, while any unlisted code,
        // including the empty default, falls to FAIL_COMMON_MESSAGE.
        switch (this.retCode) {
            case FAIL_SYS_API_NOT_FOUNDED_CODE:
                return FAIL_SYS_API_NOT_FOUNDED_MESSAGE;
            case FAIL_SYS_FLOWLIMIT_CODE:
                return FAIL_SYS_FLOWLIMIT_MESSAGE;
            case FAIL_SYS_SESSION_EXPIRED_CODE:
                return FAIL_SYS_SESSION_EXPIRED_MESSAGE;
            case FAIL_SYS_SERVICE_NOT_EXIST_CODE:
                return FAIL_SYS_SERVICE_NOT_EXIST_MESSAGE;
            case FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_CODE:
                return FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_MESSAGE;
            case FAIL_SYS_SERVLET_ASYNC_TIMEOUT_CODE:
                return FAIL_SYS_SERVLET_ASYNC_TIMEOUT_MESSAGE;
            case FAIL_SYS_SERVICE_TIMEOUT_CODE:
                return FAIL_SYS_SERVICE_TIMEOUT_MESSAGE;
            case FAIL_SYS_BIZPARAM_MISSED_ERROR_CODE:
                return FAIL_SYS_BIZPARAM_MISSED_ERROR_MESSAGE;
            case SUCCESS_CODE:
                return SUCCESS_MESSAGE;
            default:
                return FAIL_COMMON_MESSAGE;
        }
    }

    public String getRetMsg() {

        // A message that Utils.isContainChinese flags is not returned; the English text for
        // retCode is used instead, chosen at read time, so the order in which retCode and retMsg
        // were set does not matter.
        if (Utils.isContainChinese(retMsg)) {
            return this.getI18NRetMsg();
        }
        return retMsg;
    }

    public boolean isSuccess() {
        // Success is decided by the SDK's ErrorConstant from retCode alone; retMsg plays no part.
        return ErrorConstant.isSuccess(retCode);
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg == null ? "" : retMsg;
    }

    @Override
    public String getLocalizedMessage() {
        String localizedMessage = super.getLocalizedMessage();
        // The Throwable message comes only from the three-argument constructor; after the
        // no-argument constructor it is null, so this falls back to getRetMsg, including its
        // English substitution.
        return localizedMessage != null ? localizedMessage : this.getRetMsg();
    }

    public void setApi(String api) {
        this.api = api == null ? "" : api;
    }

    public String getApi() {
        return api;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion == null ? "" : apiVersion;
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
