/*
 * Records a warehouse arrival: each proof file is uploaded to OSS in turn, and the collected
 * object keys go with the runsheet, location and time to the warehouse repository.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker

import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper
import com.zalnotra.pickupservice.threepl.core.data.model.event.WarehousePayload
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository
import javax.inject.Inject

class SyncOfflineWarehouseUseCase @Inject constructor(
    private val warehouseRepository: WarehouseRepository,
    private val ossHelper: OssHelper
) {
    suspend fun execute(payload: WarehousePayload) {
        // map runs the uploads in the payload's order, so the keys line up with proof; an
        // empty list sends no keys, and an upload that throws skips arriveWarehouse.
        val proofKeys = payload.proof.map { filename ->
            ossHelper.upload(filename, "logistics-firstmile", "arrive-warehouse")!!.ossObjectKey
        }

        warehouseRepository.arriveWarehouse(
            runsheetId = payload.runSheetNo,
            location = payload.location,
            time = payload.time,
            ossImages = proofKeys
        )
    }
}
