/*
 * Decides whether a response needs authentication handling, using one provider registered on a
 * lazily created process-wide instance. Callers register an IAuthCertifiedProvider, then pass each
 * BaseResponse to processUnauthorizedResponse. It checks the body error code first and then the
 * error headers, and either opens the login page or refreshes the token through the provider. With
 * no provider registered, every response is reported as unhandled.
 */
package com.zalnotra.lmsandroid.networkv2.auth

import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse

class AuthCertifiedManager private constructor() {

    private var networkCertified: Boolean = false

    private var authCertifiedProvider: IAuthCertifiedProvider? = null

    fun updateNetworkCertified(isCertified: Boolean) {
        networkCertified = isCertified
    }

    fun registerAuthCertified(authCertifiedProvider: IAuthCertifiedProvider) {
        this.authCertifiedProvider = authCertifiedProvider
    }

    fun unregisterAuthCertified() {
        authCertifiedProvider = null
    }

    val MTOP_MOZI_RSP_KEY_ERROR_CODE = "MoziErrorCode"
    val MTOP_MOZI_RSP_KEY_ERROR_MSG = "MoziErrorMsg"

    fun <T> processUnauthorizedResponse(response: BaseResponse<T>): Boolean {
        authCertifiedProvider?.apply {
            val errorCode = response.errorCode
            if (checkBizUnauthorizedCode(errorCode)) {
                gotoLoginPage(response.error.retMsg)
                return true
            }
            // Header values are lists, and only the first entry of each is used; a missing message
            // header gives an empty message.
            val mtopErrorKeyList = response.headerMap?.get(MTOP_MOZI_RSP_KEY_ERROR_CODE)
            val mtopErrorNameList = response.headerMap?.get(MTOP_MOZI_RSP_KEY_ERROR_MSG)
            if (mtopErrorKeyList != null && mtopErrorKeyList.size > 0) {
                val mtopErrorKey = mtopErrorKeyList.get(0)
                val mtopErrorName = if (mtopErrorNameList != null && mtopErrorNameList.size > 0) {
                    mtopErrorNameList.get(0)
                } else ""
                if (checkIsNeedRefreshToken(mtopErrorKey)) {
                    val result = accessAuthCertified()
                    if (!result.isSuccess) {
                        gotoLoginPage("refresh token failed:${result.errMsg}")
                    }
                    // The response counts as handled whether the refresh succeeded or not; only a
                    // failure also opens the login page.
                    return true
                }

                if (checkTokenExpired(mtopErrorKey)) {
                    gotoLoginPage(mtopErrorName)
                    return true
                }
            }
        }

        return false
    }

    companion object {
        @Volatile
        private var instance: AuthCertifiedManager? = null

        @JvmStatic
        fun getInstance(): AuthCertifiedManager {
            // The volatile field is checked again inside the lock, so two racing callers still
            // create only one instance.
            return instance ?: synchronized(this) {
                instance ?: AuthCertifiedManager().also { instance = it }
            }
        }
    }

}
