/*
 * Turns a flow of view-model states into UI states: collecting wraps the downstream collector in
 * UiStateCollector, which converts each emitted value.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraPickupViewModelSpecialInlinedMapClosure(
    private val source: Flow<CameraPickupViewModelState>
) : Flow<CameraPickupUiState> {
    override suspend fun collect(collector: FlowCollector<CameraPickupUiState>) {
        source.collect(UiStateCollector(collector))
    }
}
