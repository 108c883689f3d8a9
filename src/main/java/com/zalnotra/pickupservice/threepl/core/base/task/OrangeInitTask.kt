/*
 * Initialises the remote configuration system and keeps it fresh. onAction picks pre-release or
 * online servers and probe hosts from the current environment and starts the config system with
 * them and the app version. It then registers two event listeners that request a forced update.
 * Both listeners share forceUpdate, which uses lastUpdateTime to throttle refreshes to at most one
 * per 30-minute window.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context
import com.zalnotra.lmsandroid.networkv2.utils.AppInfoUtil
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.pickupservice.threepl.core.base.apm.LaunchEventListener
import com.zalnotra.pickupservice.threepl.core.base.apm.LazAPMEventSys
import com.zalnotra.pickupservice.threepl.core.base.apm.OtherApmEventListener
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.zalnotra.pickupservice.threepl.core.base.orange.RemoteConfigSys
import com.zalnotra.pickupservice.threepl.core.base.orange.RemoteInitConfig
import mtopsdk.mtop.domain.EnvModeEnum

class OrangeInitTask : BaseTask("init_orange") {

    override fun onAction(context: Context) {
        val version = AppInfoUtil.getAppVersion(context)
        val currentEnv = EnvComponentUtils.getConfigEnvMode()
        // PREPARE and TEST both use the pre-release servers; every other mode, ONLINE included,
        // uses the online ones.
        val isPre: Boolean = currentEnv == EnvModeEnum.PREPARE || currentEnv == EnvModeEnum.TEST
        val appKey = AppInitConfigs.AppInfo.APP_KEY
        val orangeDCServer =
            if (isPre) AppInitConfigs.OrangeConfigs.ORANGE_DC_SERVER_PRE else AppInitConfigs.OrangeConfigs.ORANGE_DC_SERVER_ONLINE
        val orangeAckServer =
            if (isPre) AppInitConfigs.OrangeConfigs.ORANGE_ACK_SERVER_PRE else AppInitConfigs.OrangeConfigs.ORANGE_ACK_SERVER_ONLINE
        val orangeProbeHosts =
            if (isPre) AppInitConfigs.OrangeConfigs.ORANGE_PROBE_HOSTS_PRE else AppInitConfigs.OrangeConfigs.ORANGE_PROBE_HOSTS_ONLINE
        RemoteConfigSys.getInstance().init(
            context, RemoteInitConfig(
                currentEnv.envMode,
                appKey,
                orangeDCServer,
                orangeAckServer,
                version,
                orangeProbeHosts,
                AppInitConfigs.OrangeConfigs.ORANGE_DC_VIPS,
                AppInitConfigs.OrangeConfigs.ORANGE_ACK_VIPS
            )
        )
        LazAPMEventSys.getInstance().registerLauncherListener(object : LaunchEventListener {
            override fun onFinish(isColdLaunch: Boolean) {
                forceUpdate()
            }
        })
        LazAPMEventSys.getInstance().registerOtherEventListener(object : OtherApmEventListener {
            override fun onEvent(type: Int) {
                // Only event type 2 triggers an update; all other types are ignored.
                if (type == 2) {
                    forceUpdate()
                }
            }
        })
    }

    val INTERVAL_UPDATE_TIME = 30 * 60 * 1000 // 每个30分钟最多强制更新一次
    var lastUpdateTime: Long = 0

    /**
     * Because lastUpdateTime starts at 0, the first call always updates. After that, with a last
     * update at 1,000,000 ms and a call at 2,500,000 ms, the gap is 1,500,000, which is under
     * 1,800,000, so the call is skipped. The time is stored only when an update is requested.
     */
    private fun forceUpdate() {
        val curTime = System.currentTimeMillis()
        if (curTime - lastUpdateTime > INTERVAL_UPDATE_TIME) {
            RemoteConfigSys.getInstance().forceUpdate()
            lastUpdateTime = curTime
        }
    }
}
