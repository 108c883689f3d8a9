/*
 * Turns the warehouse list response into the single Warehouse that getWarehouse returns.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Warehouse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.WarehouseListResponse

/**
 * Only the first entry is used, and null data or an empty list gives null. Missing fields default
 * to empty strings and 0.0 coordinates.
 */
fun WarehouseListResponse.toWarehouseModel() = data?.firstOrNull()?.run {
    Warehouse(
        nodeName = nodeName ?: "",
        nodeUcode = nodeUcode ?: "",
        address = address ?: "",
        location = LocationData(
            geo?.lat ?: 0.0,
            geo?.lon ?: 0.0,
            0f,
        )
    )
}
