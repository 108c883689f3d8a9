package com.zalnotra.lmsandroid.reportproblem.network.auth

/**
 * Desc: 鉴权刷新接口
 */
interface IAuthCertifiedProvider {

    /**
     * 校验业务服务端返回的token失效错误码
     */
    fun checkBizUnauthorizedCode(retCode: String): Boolean

    /**
     * refreshToken刷新未成功跳转登录页
     */
    fun gotoLoginPage(errMsg : String)

    /**
     * AccessToken是否到达有效期
     */
    fun checkTokenExpired(code: String): Boolean

    /**
     * token是否需要刷新
     */
    fun checkIsNeedRefreshToken(code: String) : Boolean

    /**
     * 认证回调，返回认证结果
     */
    fun accessAuthCertified() : AuthResult

    /**
     * 请求刷新token
     */
    fun requestRefreshToken()
}
