package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import kotlinx.coroutines.flow.FlowCollector

// Converts each view-model state to its UI state before passing it on.
internal class UiStateCollector<T>(
  private val collector: FlowCollector<HelperPickupUiState>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit((value as HelperPickupViewModelState).toUiState())
  }
}
