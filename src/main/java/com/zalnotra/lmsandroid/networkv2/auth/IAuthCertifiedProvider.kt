/*
 * Supplies the code checks and actions that AuthCertifiedManager calls: classifying error codes,
 * opening the login page and refreshing tokens.
 */
package com.zalnotra.lmsandroid.networkv2.auth

interface IAuthCertifiedProvider {

    fun checkBizUnauthorizedCode(retCode: String): Boolean

    fun checkTokenExpired(code: String): Boolean

    fun gotoLoginPage(errMsg: String)

    fun requestRefreshToken()

    fun accessAuthCertified(): AuthResult

    fun checkIsNeedRefreshToken(code: String): Boolean
}
