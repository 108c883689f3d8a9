/*
 * Sets up the uploader SDK. initSDK hands the SDK the context and registers three environment
 * elements, indexed 0 to 2. It then picks an index from the network environment mode and installs
 * a dependency built on that environment. After a completed run, repeat calls return early.
 */
package com.zalnotra.pickupservice.threepl.core.base.aus

import android.content.Context

import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs.AppInfo
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs.AusConfigs
import com.uploader.export.EnvironmentElement
import com.uploader.export.UploaderGlobal
import com.uploader.portal.UploaderDependencyImpl
import com.uploader.portal.UploaderEnvironmentImpl2

import mtopsdk.mtop.domain.EnvModeEnum

object LazAusInitializer {

    var isInited = false

    fun initSDK(context: Context) {
        if (isInited) return
        UploaderGlobal.setContext(context)
        initUploadOSSEnv()

        // environment index: 0 = online, 2 = daily
        val envMode = EnvComponentUtils.getConfigEnvMode()
        // ONLINE and PREPARE both map to 0, so element 1 is registered but never chosen here;
        // every other mode picks the daily index 2.
        val envIndex = when (envMode) {
            EnvModeEnum.ONLINE, EnvModeEnum.PREPARE -> {
                0
            }
            else -> {
                2
            }
        }

        val iUploaderEnvironment = UploaderEnvironmentImpl2(context).apply { setEnvironment(envIndex) }
        val iUploaderDependency = UploaderDependencyImpl(context, iUploaderEnvironment)
        UploaderGlobal.putDependency(iUploaderDependency)
        // This is set only after the dependency is registered, so an exception earlier leaves it
        // false and the next call runs the whole setup again.
        isInited = true
    }

    private fun initUploadOSSEnv() {
        val releaseAppKey = AppInfo.APP_KEY
        // Pre-release reuses the release key; only the daily element uses APP_DAILY_KEY.
        val preReleaseAppKey = AppInfo.APP_KEY
        val dailyAppKey = AppInfo.APP_DAILY_KEY
        UploaderGlobal.putElement(
            EnvironmentElement(
                0,
                releaseAppKey,
                AusConfigs.ONLINE_DOMAIN,
                AusConfigs.ONLINE_VIP
            )
        )
        UploaderGlobal.putElement(
            EnvironmentElement(
                1,
                preReleaseAppKey,
                AusConfigs.PREPARED_DOMAIN,
                AusConfigs.PREPARED_VIP
            )
        )
        UploaderGlobal.putElement(
            EnvironmentElement(
                2,
                dailyAppKey,
                AusConfigs.DAILY_DOMAIN,
                AusConfigs.DAILY_VIP
            )
        )
    }
}
