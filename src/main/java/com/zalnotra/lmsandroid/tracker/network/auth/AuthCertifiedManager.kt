/*
 * Keeps one shared instance, created lazily, that holds the auth provider registered by the host
 * and a certified flag. processUnauthorizedResponse checks a response in a fixed order: first the
 * business error code, then the error code in the headers for a token refresh, then for token
 * expiry. On a match it hands off to the provider and returns true, so the caller stops handling
 * the response. With no provider registered, it returns false.
 */
package com.zalnotra.lmsandroid.tracker.network.auth

import com.zalnotra.lmsandroid.tracker.network.mtop.response.BaseResponse

class AuthCertifiedManager private constructor() {

    companion object {
        @Volatile
        private var instance: AuthCertifiedManager? = null

        @JvmStatic
        fun getInstance(): AuthCertifiedManager {
            // The volatile field is checked again inside the lock, so two racing threads cannot
            // both build an instance.
            return instance ?: synchronized(this) {
                instance ?: AuthCertifiedManager().also { instance = it }
            }
        }
    }

    /**
     * These are header keys looked up in response.headerMap. Each maps to a list, and only its
     * first entry is used.
     */
    val MTOP_MOZI_RSP_KEY_ERROR_CODE = "MoziErrorCode"
    val MTOP_MOZI_RSP_KEY_ERROR_MSG = "MoziErrorMsg"

    // 宿主注册的 clients
    private var authCertifiedProvider: IAuthCertifiedProvider? = null

    /**
     * 注册鉴权 Provider
     */
    fun registerAuthCertified(authCertifiedProvider: IAuthCertifiedProvider) {
        this.authCertifiedProvider = authCertifiedProvider
    }

    /**
     * 注销鉴权 Provider
     */
    fun unregisterAuthCertified() {
        this.authCertifiedProvider = null
    }

    // 是否已经鉴权成功
    private var networkCertified = false

    /**
     * 鉴权成功更新
     */
    fun updateNetworkCertified(isCertified: Boolean) {
        this.networkCertified = isCertified
    }

    /**
     * 处理未授权或 token 过期时的响应
     * 返回 true 表示已处理，不应继续处理此响应
     * 返回 false 表示未处理，应继续正常处理
     */
    fun <T> processUnauthorizedResponse(response: BaseResponse<T>): Boolean {
        // With no registered provider nothing counts as handled, so the caller continues normally.
        val provider = authCertifiedProvider ?: return false

        val bizCode = response.errorCode
        // The business code is checked first; if it matches, the headers are never inspected.
        if (provider.checkBizUnauthorizedCode(bizCode)) {
            // 跳转登录，返回 true
            provider.gotoLoginPage(response.error.retMsg)
            return true
        }

        val headers = response.headerMap
        if (headers != null) {
            val retCodeList = headers[MTOP_MOZI_RSP_KEY_ERROR_CODE]
            val retMsgList = headers[MTOP_MOZI_RSP_KEY_ERROR_MSG]
            if (retCodeList != null && retCodeList.size > 0) {
                val errCode: String = retCodeList[0]
                var errMsg = ""
                // A missing or empty message header leaves errMsg as an empty string.
                if (retMsgList != null && retMsgList.size > 0) {
                    errMsg = retMsgList[0]
                }

                // The refresh check wins over the expiry check. The response counts as handled
                // whether or not the refresh succeeds; only a failed refresh opens the login page.
                if (provider.checkIsNeedRefreshToken(errCode)) {
                    val result = provider.accessAuthCertified()
                    if (!result.isSuccess) {
                        // Refresh Token 失败，跳转登录页
                        provider.gotoLoginPage("refresh token failed:" + result.errMsg)
                    }
                    // 返回 true 表示已处理，不应继续处理此响应
                    return true
                } else if (provider.checkTokenExpired(errCode)) {
                    // token 过期，返回 true 表示已处理，不应继续处理此响应
                    provider.gotoLoginPage(errMsg)
                    return true
                }
            }
        }

        // Reached when there is no header map, no error-code header, or no check matches.
        return false
    }
}
