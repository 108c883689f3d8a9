/*
 * Declares how the latest app configuration is fetched as ConfigData.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository

import com.zalnotra.pickupservice.threepl.core.base.common.ConfigData

interface AppConfigRepository {
    suspend fun checkLatestVersion(): ConfigData
}
