package com.zalnotra.lmsandroid.tracker.network.auth

/**
 * 授权认证鉴权接口 --
 * 使用移步注册鉴权
 */
interface IAuthCertifiedProvider {

    /**
     * 判断是否需要 更换 token
     *
     *  @param code
     * @return true 更换 token , false 不进行 token 更换
     */
    fun checkIsNeedRefreshToken(code: String): Boolean

    /**
     * 判断是否 token 过期
     *
     * @param code
     * @return true token 过期 ， false 未过期
     */
    fun checkTokenExpired(code: String): Boolean

    /**
     * 开启刷新 token
     *
     */
    fun requestRefreshToken()

    /**
     * 开启移步 鉴权
     *
     * @return 鉴权结果
     */
    fun accessAuthCertified(): AuthResult


    /**
     * 跳转登录
     *
     * @param errMsg
     */
    fun gotoLoginPage(errMsg: String)

    fun checkBizUnauthorizedCode(retCode: String): Boolean

}
