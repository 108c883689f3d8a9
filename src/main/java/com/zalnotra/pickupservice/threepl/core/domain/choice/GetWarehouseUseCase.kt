/*
 * Declares a suspending warehouse lookup by runsheet ids that may return null.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Warehouse

interface GetWarehouseUseCase {
    suspend fun execute(runsheetIds: List<String>): Warehouse?
}
