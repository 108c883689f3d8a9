/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): ret codes the client side produces or checks. */
package mtopsdk.mtop.util;

public final class ErrorConstant {

    public static final String SUCCESS = "SUCCESS";

    /** The device has no connection. */
    public static final String ERRCODE_NO_NETWORK = "ANDROID_SYS_NO_NETWORK";
    /** The gateway could not be reached or did not answer in time. */
    public static final String ERRCODE_NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    /** The gateway answered with something that is not an mtop envelope. */
    public static final String ERRCODE_JSONDATA_PARSE_ERROR = "ANDROID_SYS_JSONDATA_PARSE_ERROR";
    /** Mtop.instance was never created. */
    public static final String ERRCODE_MTOPSDK_INIT_ERROR = "ANDROID_SYS_MTOPSDK_INIT_ERROR";

    public static final String ERRCODE_SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";
    public static final String ERRCODE_FLOW_LIMIT = "FAIL_SYS_FLOWLIMIT";
    public static final String ERRCODE_TRAFFIC_LIMIT = "FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR";

    private ErrorConstant() {
    }

    public static boolean isSuccess(String retCode) {
        return SUCCESS.equals(retCode);
    }

    public static boolean isNetworkError(String retCode) {
        return ERRCODE_NO_NETWORK.equals(retCode) || ERRCODE_NETWORK_ERROR.equals(retCode);
    }

    public static boolean isFlowLimit(String retCode) {
        return ERRCODE_FLOW_LIMIT.equals(retCode) || ERRCODE_TRAFFIC_LIMIT.equals(retCode);
    }

    /** Codes of the client side or of the gateway itself, as opposed to the business's own codes. */
    public static boolean isSystemError(String retCode) {
        return retCode != null && (retCode.startsWith("ANDROID_SYS_") || retCode.startsWith("FAIL_SYS_"));
    }
}
