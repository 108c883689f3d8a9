package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Warehouse
import com.zalnotra.pickupservice.threepl.core.network.response.choice.WarehouseListResponse

fun WarehouseListResponse.toWarehouseModel() = data?.first().run {
    Warehouse(
        nodeName = this?.nodeName ?: "",
        nodeUcode = this?.nodeUcode ?: "",
        address = this?.address ?: "",
        location = LocationData(
            this?.geo?.lat ?: 0.0,
            this?.geo?.lon ?: 0.0,
            0f,
        )
    )
}
