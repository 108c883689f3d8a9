package com.zalnotra.pickupservice.threepl.core.domain

import com.zalnotra.pickupservice.threepl.core.base.common.ConfigData

/**
 * Get config info
 */
interface AppConfigUseCase {

    /**
     * Fetch the latest app config
     *
     * @return latest config data
     */
    suspend fun execute(): ConfigData

}
