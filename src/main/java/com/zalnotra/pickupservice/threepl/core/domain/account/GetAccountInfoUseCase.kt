/*
 * Declares a suspend lookup of courier account info, wrapped in Result.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account

import com.zalnotra.pickupservice.threepl.core.data.model.account.CourierInfo

interface GetAccountInfoUseCase {
    suspend fun execute(): Result<CourierInfo>
}
