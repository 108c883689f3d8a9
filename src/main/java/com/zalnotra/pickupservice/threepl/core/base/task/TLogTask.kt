/*
 * Initializes the TLog logging SDK as the startup task named by INIT_TLOG. It first calls
 * LazAusInitializer.initSDK, then configures the TLog initializer singleton and builds it with the
 * app key, app version, process name, account name and device id. After init() it attaches the
 * uploader, message sender, config switch receiver and remote monitor to that singleton. It then
 * sets the level and debug mode and, as the last step, sets LexLog.tlogInited to true.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.app.Application
import android.content.Context

import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.utils.AppInfoUtil
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.aus.LazAusInitializer
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.taobao.android.tlog.message.TLogMessage
import com.taobao.android.tlog.uploader.TLogUploader
import com.taobao.tao.log.LogLevel
import com.taobao.tao.log.TLogInitializer
import com.taobao.tlog.remote.TLogConfigSwitchReceiver
import com.taobao.tlog.remote.TLogRemoteMonitor
import com.ut.device.UTDevice

import java.util.UUID

class TLogTask : BaseTask(TaskConstants.INIT_TLOG) {
    override fun onAction(context: Context) {
        LazAusInitializer.initSDK(context)
        val level = LogLevel.I
        val processName = LexGlobal.getCurrProcessName()
        // A new key is made on each launch: a UUID with its dashes removed gives 32 hex
        // characters, and trim changes nothing on a UUID string.
        val securityKey = UUID.randomUUID().toString().trim().replace("-", "")

        val tlogConfigs = AppInitConfigs.TLogConfigs
        // These fields are set on the singleton before builder() is called on the same instance.
        // If no account is present, the user nick falls back to an empty string.
        TLogInitializer.getInstance().apply {
            accsServiceId = "ha-remote-debug"
            ossBucketName = "motu-debug-log"
            changeRsaPublishKey(tlogConfigs.KEY_APP_RSA)
        }.builder(
            context, level,
            "logs",
            processName,
            AppInitConfigs.AppInfo.APP_KEY,
            AppInfoUtil.getAppVersion(context)
        ).setApplication(LexGlobal.sApplication as Application)
            .setSecurityKey(securityKey)
            .setUserNick(AccountMgr.getInstance().getAccount()?.lastName ?: "")
            .setUtdid(UTDevice.getUtdid(LexGlobal.sApplication as Application))
            .setAppId(AppInitConfigs.AppInfo.APP_ID)
            .init()

        // The uploader and sender are assigned after init() on the same singleton that init()
        // configured.
        TLogInitializer.getInstance().logUploader = TLogUploader()
        TLogInitializer.getInstance().messageSender =
            TLogMessage()
        TLogConfigSwitchReceiver.init(LexGlobal.sApplication)
        TLogRemoteMonitor().apply {
            init(LexGlobal.sApplication)
            TLogInitializer.getInstance().settLogMonitor(this)
        }
        // Sets the level by name to INFO after init, which matches the LogLevel.I passed to
        // builder().
        TLogInitializer.getInstance().updateLogLevel("INFO")
        // Debug mode follows the app's debug flag, so it is off in non-debug builds.
        TLogInitializer.getInstance().debugMode = LexGlobal.isDebugApp()
        LexLog.tlogInited = true

    }
}
