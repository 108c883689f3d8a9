/*
 * Decides whether a failed response is an authentication failure and hands the handling to one
 * registered provider, which checks error codes, refreshes the token or opens the login page.
 * Callers get the shared instance from getInstance and register a provider first; with none
 * registered, processUnauthorizedResponse does nothing and returns false. The business error code
 * is checked first, then the first values of two response headers. A true result means the
 * response was treated as an authentication failure.
 */
package com.zalnotra.lmsandroid.reportproblem.network.auth

import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse
import kotlin.jvm.JvmStatic

/**
 * Desc: 认证管理类(负责统一处理认证请求逻辑)
 */
class AuthCertifiedManager private constructor() {
    private var authCertifiedProvider: IAuthCertifiedProvider? = null

    /**
     * 网络是否认证通过
     */
    private var networkCertified = false

    val MTOP_MOZI_RSP_KEY_ERROR_CODE = "MoziErrorCode"
    val MTOP_MOZI_RSP_KEY_ERROR_MSG = "MoziErrorMsg"

    companion object {
        @Volatile
        private var INSTANCE: AuthCertifiedManager? = null

        @JvmStatic
        fun getInstance(): AuthCertifiedManager {
            // The volatile field lets this unlocked read see a fully built instance, and the
            // second null check inside the lock stops two threads from each creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AuthCertifiedManager().also {
                    INSTANCE = it
                }
            }
        }
    }

    fun updateNetworkCertified(isCertified:Boolean) {
        networkCertified = isCertified
    }

    fun registerAuthCertified(authCertifiedProvider: IAuthCertifiedProvider) {
        this.authCertifiedProvider = authCertifiedProvider
    }

    fun unregisterAuthCertified() {
        authCertifiedProvider = null
    }

    /**
     * accessToken 失效时需重新刷新AccessToken；refreshToken 也失效了则需要用户再次登录
     */
    fun <T> processUnauthorizedResponse(response: BaseResponse<T>): Boolean {
        authCertifiedProvider?.let {
            //code是业务方约定的token失效错误码
            val errorCode: String = response.getErrorCode()
            // When the provider accepts the business error code, the header codes are never read.
            if (it.checkBizUnauthorizedCode(errorCode)) {
                //{"api":"xxx","data":null,"retCode":"AccessToken.Invalid","retMsg":"xxx"}
                val retMsg: String = response.getError().getRetMsg()
                it.gotoLoginPage( retMsg)
                return true
            } else { //moziError侧的处理
                // Null headers fall through to a false result.
                response.getHeaderMap()?.let { responseHeaders ->
                    val responseErrorCodeList = responseHeaders.get(MTOP_MOZI_RSP_KEY_ERROR_CODE)
                    val responseMsgList = responseHeaders.get(MTOP_MOZI_RSP_KEY_ERROR_MSG)
                    // Only the first value of each header list is used, and a missing message
                    // header becomes an empty string.
                    if (responseErrorCodeList != null && responseErrorCodeList.size > 0) {
                        val errorCodeResponse = responseErrorCodeList[0]
                        val errorMsgResponse =
                            if (responseMsgList != null && responseMsgList.size > 0) responseMsgList[0] else ""
                        //判断是否需要刷新token，刷新失败则到登录页进行鉴权
                        if (it.checkIsNeedRefreshToken(errorCodeResponse)) {
                            val authResult = it.accessAuthCertified()
                            // The response counts as handled whether or not the refresh succeeds;
                            // a failure also opens the login page with a "refresh token failed:"
                            // message.
                            if (!authResult.isSuccess) {
                                it.gotoLoginPage("refresh token failed:${authResult.errMsg}")
                            }
                            return true
                        } else if (it.checkTokenExpired(errorCodeResponse)) {
                            //token 到达有效期，直接到登录页进行鉴权
                            it.gotoLoginPage(errorMsgResponse)
                            return true
                        }
                    }
                }
            }
        }
        // Reached when no provider is registered or no code matched.
        return false
    }
}
