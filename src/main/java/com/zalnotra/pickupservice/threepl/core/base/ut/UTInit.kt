/*
 * Starts the UTAnalytics SDK with the application from LexGlobal, the app key from AppInitConfigs,
 * and the channel and TTID from ConfigEnv. LexGlobal.sApplication must already hold an
 * Application, or the cast throws.
 */
package com.zalnotra.pickupservice.threepl.core.base.ut

import android.app.Application

import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigEnv
import com.ut.mini.UTAnalytics

object UTInit {
    fun initUTSDK() {
        UTAnalytics.getInstance().init(
            LexGlobal.sApplication as Application,
            AppInitConfigs.AppInfo.APP_KEY,
            ConfigEnv.CHANNEL,
            ConfigEnv.TTID
        )
    }
}
