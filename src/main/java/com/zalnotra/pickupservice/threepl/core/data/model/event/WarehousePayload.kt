/*
 * Warehouse event payload for a runsheet, stored as JSON via payloadGson; location may be null.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.event

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData

data class WarehousePayload(
    val runSheetNo: String,
    val proof: List<String>,
    val time: Long,
    val location: LocationData?,
) {
    fun toJson(): String = payloadGson.toJson(this)

    companion object {
        // A missing key leaves its field null, proof included.
        fun fromJson(json: String): WarehousePayload = payloadGson.fromJson(json, WarehousePayload::class.java)
    }
}
