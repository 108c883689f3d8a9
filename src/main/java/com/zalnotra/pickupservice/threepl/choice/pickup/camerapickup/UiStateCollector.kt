/*
 * Downstream adapter that casts each value to CameraPickupViewModelState and emits its toUiState
 * result; a value of any other type throws at the cast.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector<T>(
    private val collector: FlowCollector<CameraPickupUiState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as CameraPickupViewModelState).toUiState())
    }
}
