/*
 * Carries a failed call's return code and message, plus the API name, version and SDK statistics,
 * as a throwable Error so it can pass through Rx error channels. Every string field is kept
 * non-null because the constructors and setters turn null into an empty string. getRetMsg replaces
 * a stored message that contains Chinese text with a fixed English message chosen by return code.
 * getLocalizedMessage falls back to that result when no detail message was given.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.common;

import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.io.Serializable;

import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopStatistics;

public class MTopError extends Error implements Serializable
{
    /**
     * Success code
     **/
    public static final String SUCCESS_CODE = "SUCCESS";
    /**
     * Success message
     **/
    public static final String SUCCESS_MESSAGE = "SUCCESS";

    /**
     * Service error message
     **/
    public static final String FAIL_COMMON_MESSAGE = "please try again later the service is error";

    /**
     * System error code
     **/
    public static final String FAIL_SYS_API_NOT_FOUNDED_CODE = "FAIL_SYS_API_NOT_FOUNDED";
    /**
     * System error message
     **/
    public static final String FAIL_SYS_API_NOT_FOUNDED_MESSAGE = "The request API does not exist";

    /**
     * System error code
     **/
    public static final String FAIL_SYS_SERVICE_NOT_EXIST_CODE = "FAIL_SYS_SERVICE_NOT_EXIST";
    /**
     * System error message
     **/
    public static final String FAIL_SYS_SERVICE_NOT_EXIST_MESSAGE = "The request service does not exist";

    /**
     * The code of the network timeout
     **/
    public static final String FAIL_SYS_SERVICE_TIMEOUT_CODE = "FAIL_SYS_SERVICE_TIMEOUT";
    /**
     * The error message for the network timeout
     **/
    public static final String FAIL_SYS_SERVICE_TIMEOUT_MESSAGE = "Request service timeout";

    /**
     * The code of the network timeout
     **/
    public static final String FAIL_SYS_SERVLET_ASYNC_TIMEOUT_CODE = "FAIL_SYS_SERVLET_ASYNC_TIMEOUT";
    /**
     * The error message for the network timeout
     **/
    public static final String FAIL_SYS_SERVLET_ASYNC_TIMEOUT_MESSAGE = "Service timeout";

    /**
     * System error code
     **/
    public static final String FAIL_SYS_SESSION_EXPIRED_CODE = "FAIL_SYS_SESSION_EXPIRED";
    /**
     * System error message
     **/
    public static final String FAIL_SYS_SESSION_EXPIRED_MESSAGE = "The session was expired";

    /**
     * System error code
     **/
    public static final String FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_CODE = "FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR";
    /**
     * System error message
     **/
    public static final String FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_MESSAGE = "Your request exceeded the traffic limit";


    /**
     * System error code
     **/
    public static final String FAIL_SYS_FLOWLIMIT_CODE = "FAIL_SYS_FLOWLIMIT";
    /**
     * System error message
     **/
    public static final String FAIL_SYS_FLOWLIMIT_MESSAGE = "Your request exceeds the capacity limit";

    /**
     * System error Code
     **/
    public static final String FAIL_SYS_SERVICE_FAULT_ERROR_CODE = "FAIL_SYS_SERVICE_FAULT";
    /**
     * System error message
     **/
    public static final String FAIL_SYS_SERVICE_FAULT_ERROR_MESSAGE = "please try again later the service is error";

    /**
     * System error Code
     **/
    public static final String FAIL_SYS_BIZPARAM_MISSED_ERROR_CODE = "FAIL_SYS_BIZPARAM_MISSED";
    /**
     * System error message
     **/
    public static final String FAIL_SYS_BIZPARAM_MISSED_ERROR_MESSAGE = "Missing business parameters";

    /**
     * App error Code
     **/
    public static final String FAIL_JSON_PARSE_EXCEPTION = "JSON_PARSE_EXCEPTION";

    /**
     * Network Sdk error Code
     **/
    public static final String NETWORK_SDK_ERROR = "NETWORK_SDK_ERROR";

    //mtop statistics with api detail
    private MtopStatistics mtopStat;

    /**
     * errorCode
     **/
    private String retCode;

    /**
     * errorMsg
     **/
    private String retMsg;

    private String api;
    private String apiVersion;

    /**
     * Leaves the Throwable detail message null, so getLocalizedMessage falls back to getRetMsg;
     * MTopSubscriber builds its NETWORK_SDK_ERROR errors this way.
     */
    public MTopError() {
        super();
        retCode = "";
        retMsg = "";
        api = "";
        apiVersion = "";
    }

    /**
     * detailMessage becomes the Throwable message and then takes precedence in
     * getLocalizedMessage; a null code or msg is stored as an empty string.
     */
    public MTopError(String detailMessage, String code, String msg) {
        super(detailMessage);
        retCode = (code == null)?"":code;
        retMsg = (msg == null)?"":msg;
        api = "";
        apiVersion = "";
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String errorCode) {
        retCode = (errorCode == null)?"":errorCode;
    }

    /**
     * Maps known codes to their English text. Any other code falls to the common retry message,
     * including an empty one, JSON_PARSE_EXCEPTION, NETWORK_SDK_ERROR and FAIL_SYS_SERVICE_FAULT.
     * For example, retCode FAIL_SYS_FLOWLIMIT yields "Your request exceeds the capacity limit".
     */
    private String getI18NRetMsg() {
        // A switch on a String throws NullPointerException for null, which cannot happen here
        // because every constructor and setter normalizes retCode to at least an empty string.
        switch (retCode) {
            case FAIL_SYS_API_NOT_FOUNDED_CODE:
                return FAIL_SYS_API_NOT_FOUNDED_MESSAGE;
            case FAIL_SYS_SESSION_EXPIRED_CODE:
                return FAIL_SYS_SESSION_EXPIRED_MESSAGE;
            case FAIL_SYS_FLOWLIMIT_CODE:
                return FAIL_SYS_FLOWLIMIT_MESSAGE;
            case FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_CODE:
                return FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR_MESSAGE;
            case FAIL_SYS_BIZPARAM_MISSED_ERROR_CODE:
                return FAIL_SYS_BIZPARAM_MISSED_ERROR_MESSAGE;
            case SUCCESS_CODE:
                return SUCCESS_MESSAGE;
            case FAIL_SYS_SERVICE_NOT_EXIST_CODE:
                return FAIL_SYS_SERVICE_NOT_EXIST_MESSAGE;
            case FAIL_SYS_SERVLET_ASYNC_TIMEOUT_CODE:
                return FAIL_SYS_SERVLET_ASYNC_TIMEOUT_MESSAGE;
            case FAIL_SYS_SERVICE_TIMEOUT_CODE:
                return FAIL_SYS_SERVICE_TIMEOUT_MESSAGE;
            default:
                return FAIL_COMMON_MESSAGE;
        }
    }

    /**
     * Returns the stored message unchanged unless Utils.isContainChinese flags it, in which case
     * the code-based English text replaces it. For example, a Chinese message with code
     * FAIL_SYS_SESSION_EXPIRED comes back as "The session was expired".
     */
    public String getRetMsg() {
        if (Utils.isContainChinese(retMsg)) {
            return getI18NRetMsg();
        } else {
            return retMsg;
        }
    }

    /**
     * Success is judged by the SDK's ErrorConstant rules applied to retCode, not by comparing it
     * with SUCCESS_CODE here.
     */
    public boolean isSuccess() {
        return ErrorConstant.isSuccess(retCode);
    }

    public void setRetMsg(String message) {
        retMsg = (message == null)?"":message;
    }

    /**
     * Prefers the Throwable detail message. Only when that is null, as with the no-argument
     * constructor, does it return the possibly translated getRetMsg.
     */
    @Override
    public String getLocalizedMessage() {
        String ret = super.getLocalizedMessage();
        return (ret != null)?ret:getRetMsg();
    }

    public void setApi(String api) {
        this.api = (api == null)?"":api;
    }
    public String getApi() {
        return this.api;
    }

    public void setApiVersion(String version) {
        this.apiVersion = (version == null)?"":version;
    }
    public String getApiVersion() {
        return this.apiVersion;
    }


    /**
     * The statistics stay null until set; the class only stores and returns them.
     */
    public void setMtopStat(MtopStatistics mtopStat) {
        this.mtopStat = mtopStat;
    }

    public MtopStatistics getMtopStat() {
        return mtopStat;
    }

}
