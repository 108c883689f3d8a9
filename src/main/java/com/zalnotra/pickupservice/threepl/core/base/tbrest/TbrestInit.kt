/*
 * Configures the SendService singleton. init registers the application with the app key, an
 * Android-suffixed key and the build channel. updateCountry later copies the current country code
 * onto the same singleton.
 */
package com.zalnotra.pickupservice.threepl.core.base.tbrest

import android.util.Log

import com.alibaba.motu.tbrest.SendService
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigEnv

object TbrestInit {

    fun init() {
        SendService.getInstance().init(
            LexGlobal.sApplication,
            "${AppInitConfigs.AppInfo.APP_KEY}@android",
            AppInitConfigs.AppInfo.APP_KEY,
            "",
            ConfigEnv.CHANNEL,
            ""
        )
    }

    /**
     * Can be called again whenever the country changes; each call overwrites the previous value
     * and logs the new one.
     */
    fun updateCountry() {
        SendService.getInstance().country = I18NMgr.getInstance().currentCountryCode()
        Log.d("tbrest", "TBRest cntry:" + SendService.getInstance().country)
    }
}
