/*
 * Domain model of a warehouse node with its name, code, address and location.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData

data class Warehouse(
    val nodeName: String,
    val nodeUcode: String,
    val address: String,
    val location: LocationData,
)
