/*
 * Turns a pickup response into scan-result state in one update: it records success, stops loading,
 * picks the success or failure sound and, only on failure, wraps the response error as an unknown
 * pickup error.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.ble.server.data.PickupResponse
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.Sound
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException
import kotlinx.coroutines.flow.update

internal class ClientViewModelInitConnectionClosure1x1x3(
  private val viewModel: ClientViewModel,
) : suspend (PickupResponse) -> Unit {
  override suspend fun invoke(response: PickupResponse) {
    val success = response.isSuccess
    // The update function can rerun this copy if the state changes at the same moment, so the
    // lambda must stay free of side effects.
    viewModel.state.update {
      it.copy(
        isSuccessfulScan = success,
        isLoading = false,
        sound = if (success) Sound.Success else Sound.Failed,
        scanError = if (!success) PickupException.UnknownError(response.error) else null,
      )
    }
  }
}
