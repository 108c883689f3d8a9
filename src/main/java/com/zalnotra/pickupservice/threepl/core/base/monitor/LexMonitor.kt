/*
 * Sends monitoring events for an image upload under one fixed event pair, UPLOAD_IMAGE and
 * UPLOAD_IMAGE_POINT, so the start, success and failure of an upload land in the same stream and
 * differ only by the KEY_RESULT value and the extra fields. Each call builds a fresh ReportParams
 * with set, attaches account and device fields, and hands it to DpMonitorSys.report. Nothing is
 * kept between calls, so the three functions may be called in any order.
 */
package com.zalnotra.pickupservice.threepl.core.base.monitor

import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.ut.device.UTDevice

object LexMonitor {
    private const val KEY_UPLOAD_TIME = "uploadTime"
    private const val KEY_CODE = "uploadCode"
    private const val KEY_MESSAGE = "uploadMessage"
    private const val KEY_UTDID = "utdid"
    private const val KEY_BIZ_TYPE = "bizType"
    private const val KEY_RESULT = "result"

    /**
     * The success and fail values equal MonitorConst's VALUE_RESULT_SUC and VALUE_RESULT_FAIL, and
     * the start event uses a third value.
     */
    private const val VALUE_RESULT_START = "2"
    private const val VALUE_RESULT_SUCCESS = "1"
    private const val VALUE_RESULT_FAIL = "0"

    private const val SUCCESS_CODE = "SUCCESS"
    /**
     * Public, unlike the other codes here.
     */
    const val UPLOAD_FAIL_CANCEL = "FAIL_CANCEL"
    private const val UPLOAD_FAIL_CODE = "UPLOAD_FAIL"

    private const val UPLOAD_IMAGE = "UploadImageForLH"

    private const val UPLOAD_IMAGE_POINT = "UploadImageForLHResult"

    /**
     * The start event carries only the result, bizType, account and device fields, with no code,
     * message or upload time.
     */
    @JvmStatic
    fun reportUpload(bizType: String) {
        ReportParams().apply {
            set(KEY_RESULT, VALUE_RESULT_START)
            set(KEY_BIZ_TYPE, bizType)
            // Tenant, user name and account id are added only when AccountMgr has a current
            // account; without one the event is still sent, just without them.
            AccountMgr.getInstance().getAccount()?.let {
                set(MonitorConst.KEY_TENANT, it.realmName)
                set(MonitorConst.KEY_USERNAME, it.lastName)
                set(MonitorConst.KEY_ACCOUNT_ID, it.accountId)
            }

            set(KEY_UTDID, UTDevice.getUtdid(LexGlobal.sApplication))
        }.let {
            DpMonitorSys.report(UPLOAD_IMAGE, UPLOAD_IMAGE_POINT, it)
        }
    }

    @JvmStatic
    fun reportUploadSuccess(uploadTime: Long, bizType: String) {
        ReportParams().apply {
            set(KEY_RESULT, VALUE_RESULT_SUCCESS)
            set(KEY_CODE, SUCCESS_CODE)
            set(KEY_MESSAGE, SUCCESS_CODE)
            set(KEY_BIZ_TYPE, bizType)
            set(KEY_UPLOAD_TIME, "$uploadTime")
            AccountMgr.getInstance().getAccount()?.let {
                set(MonitorConst.KEY_TENANT, it.realmName)
                set(MonitorConst.KEY_USERNAME, it.lastName)
                set(MonitorConst.KEY_ACCOUNT_ID, it.accountId)
            }
            set(KEY_UTDID, UTDevice.getUtdid(LexGlobal.sApplication))
        }.let {
            DpMonitorSys.report(UPLOAD_IMAGE, UPLOAD_IMAGE_POINT, it)
        }
    }

    @JvmStatic
    fun reportUploadFail(bizType: String, code: String?, errorMessage: String?) {
        ReportParams().apply {
            set(KEY_RESULT, VALUE_RESULT_FAIL)
            set(KEY_CODE, code ?: UPLOAD_FAIL_CODE)
            set(KEY_MESSAGE, errorMessage)
            set(KEY_BIZ_TYPE, bizType)
            set(KEY_UPLOAD_TIME, "-1")
            AccountMgr.getInstance().getAccount()?.let {
                set(MonitorConst.KEY_TENANT, it.realmName)
                set(MonitorConst.KEY_USERNAME, it.lastName)
                set(MonitorConst.KEY_ACCOUNT_ID, it.accountId)
            }
            set(KEY_UTDID, UTDevice.getUtdid(LexGlobal.sApplication))
        }.let {
            DpMonitorSys.report(UPLOAD_IMAGE, UPLOAD_IMAGE_POINT, it)
        }
    }
}
