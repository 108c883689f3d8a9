/*
 * Fetches app config by delegating to the repository's latest-version check and returning its
 * config data unchanged.
 */
package com.zalnotra.pickupservice.threepl.core.domain

import com.zalnotra.pickupservice.threepl.core.base.common.ConfigData
import com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepository

import javax.inject.Inject

/**
 * Implementation of use case
 *
 * @constructor inject the app config repository
 */
class AppConfigUseCaseImpl @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
) : AppConfigUseCase {
    override suspend fun execute(): ConfigData {
        // Repository exceptions are not caught here and reach the caller.
        return appConfigRepository.checkLatestVersion()
    }

}
