/*
 * Forwards the runsheet ids to the warehouse repository and returns its result as is. A null from
 * the repository reaches callers, and any exception propagates uncaught.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Warehouse
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository
import javax.inject.Inject

class GetWarehouseUseCaseImpl @Inject constructor(
    private val warehouseRepository: WarehouseRepository
) : GetWarehouseUseCase {

    override suspend fun execute(runsheetIds: List<String>): Warehouse? {
        return warehouseRepository.getWarehouse(runsheetIds)
    }
}
