/*
 * Immutable snapshot of the warehouse drop-off screen: loading flag, stop name, address, schedule
 * window, location, found flag and one pending event.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

import com.zalnotra.pickupservice.threepl.core.data.model.choice.LocationPack

data class WarehouseUiState(
    val isLoading: Boolean,
    val stopName: String,
    val stopAddress: String,
    val scheduledFrom: String,
    val scheduledTo: String,
    val stopLocation: LocationPack,
    val isWarehouseFound: Boolean,
    val uiEvent: WarehouseUiEvent
)
