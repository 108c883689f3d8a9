/*
 * A cold flow that converts each view-model state from the source into a UI state; nothing runs
 * until it is collected, and each collection collects the source again.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClientViewModelSpecialInlinedMapClosure(
  private val source: Flow<HelperPickupViewModelState>
) : Flow<HelperPickupUiState> {
  override suspend fun collect(collector: FlowCollector<HelperPickupUiState>) {
    source.collect(UiStateCollector(collector))
  }
}
