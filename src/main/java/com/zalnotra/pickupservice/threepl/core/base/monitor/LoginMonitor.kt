/*
 * Reports login outcomes as events under MonitorConst.PAGE_NAME and POINT_LOGINRESULT, tagging
 * each one as a first or automatic login and as a success or failure.
 */
package com.zalnotra.pickupservice.threepl.core.base.monitor

import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr

object LoginMonitor {
    /**
     * A success event carries only the tenant of the current account, and nothing when there is no
     * account.
     */
    fun reportSuccess(isFirstLogin: Boolean) {
        ReportParams().apply {
            set(MonitorConst.KEY_LOGIN_TYPE, if (isFirstLogin) MonitorConst.VALUE_FIRST_LOGIN else MonitorConst.VALUE_AUTO_LOGIN)
            set(MonitorConst.KEY_RESULT, MonitorConst.VALUE_RESULT_SUC)
            AccountMgr.getInstance().getAccount()?.let {
                set(MonitorConst.KEY_TENANT, it.realmName)
            }
        }.let {
            DpMonitorSys.report(MonitorConst.PAGE_NAME, MonitorConst.POINT_LOGINRESULT, it)
        }
    }

    fun reportFailed(isFirstLogin: Boolean, error: String) {
        ReportParams().apply {
            set(MonitorConst.KEY_LOGIN_TYPE, if (isFirstLogin) MonitorConst.VALUE_FIRST_LOGIN else MonitorConst.VALUE_AUTO_LOGIN)
            set(MonitorConst.KEY_RESULT, MonitorConst.VALUE_RESULT_FAIL)
            set(MonitorConst.KEY_ERROR, error)
            // A failure adds the user name to the tenant, and both are skipped when no account is
            // present.
            AccountMgr.getInstance().getAccount()?.let {
                set(MonitorConst.KEY_TENANT, it.realmName)
                set(MonitorConst.KEY_USERNAME, it.lastName)
            }
        }.let {
            DpMonitorSys.report(MonitorConst.PAGE_NAME, MonitorConst.POINT_LOGINRESULT, it)
        }
    }
}
