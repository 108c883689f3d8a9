/*
 * Stores the received start-pickup flag in the client state, then asks the view model to show the
 * scan screen.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

internal class ClientViewModelInitConnectionClosure1x1x4(private val viewModel: ClientViewModel) : suspend (Boolean) -> Unit {
  override suspend fun invoke(value: Boolean) {
    viewModel._clientState.value = viewModel._clientState.value.copy(startPickup = value)
    viewModel.showScanScreen()
  }
}
