/*
 * Keys and values shared by the reports; the tenant, user name and account id keys are used by
 * both LoginMonitor and LexMonitor, so changing one changes both event streams.
 */
package com.zalnotra.pickupservice.threepl.core.base.monitor

object MonitorConst {
    const val PAGE_NAME = "Login"
    const val POINT_LOGINRESULT = "LoginResult"

    const val KEY_LOGIN_TYPE = "loginType"
    const val KEY_RESULT = "result"
    const val KEY_ERROR = "errorInfo"
    const val KEY_TENANT = "tenant"
    const val KEY_USERNAME = "userName"
    const val KEY_ACCOUNT_ID = "accountId"

    const val VALUE_FIRST_LOGIN = "firstLogin"
    const val VALUE_AUTO_LOGIN = "autoLogin"
    const val VALUE_RESULT_SUC = "1"
    const val VALUE_RESULT_FAIL = "0"
}
