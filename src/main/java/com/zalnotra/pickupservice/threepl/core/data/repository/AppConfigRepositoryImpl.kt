/*
 * Fetches the remote app config and maps it into a ConfigData, filling gaps with defaults. It
 * stores the result through AppConfigMgr and then returns it, so the caller and later readers of
 * the stored config see the same values.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository

import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigData
import com.zalnotra.pickupservice.threepl.core.network.FleetApiService
import javax.inject.Inject

class AppConfigRepositoryImpl @Inject constructor(
    private val fleetApiService: FleetApiService,
    private val appConfigMgr: AppConfigMgr
) : AppConfigRepository {
    override suspend fun checkLatestVersion(): ConfigData {
        val resp = fleetApiService.checkAppConfig()
        val conf = ConfigData().apply {
            versionName = resp.latestVersion
            forcedUpdate = resp.forcedUpdate
            // A missing value falls back to 3, and so does the parcel one below. The reminder
            // period falls back to 10 minutes.
            stopLoadingConcurrency = resp.stopLoadingConcurrency ?: 3
            parcelLoadingConcurrency = resp.parcelLoadingConcurrency ?: 3
            refreshReminderPeriodMinutes = resp.refreshReminderPeriodMinutes ?: 10
        }
        // Saved before returning, so if saving throws, the caller receives no config.
        appConfigMgr.saveAppConfig(conf)
        return conf
    }
}
