/*
 * Closed set of one-off UI events: either nothing pending, or an error carrying its Throwable.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff

sealed class WarehouseUiEvent {
    object Nothing : WarehouseUiEvent()
    data class ShowError(val error: Throwable) : WarehouseUiEvent()
}
