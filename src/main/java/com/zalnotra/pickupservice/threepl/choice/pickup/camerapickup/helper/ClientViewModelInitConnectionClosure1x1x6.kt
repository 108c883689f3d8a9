/*
 * Replaces the scanned-package list in the view-model state with the tracking numbers of the
 * received packages, in their order; an empty package list leaves the list empty.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.ble.server.data.Packages
import kotlinx.coroutines.flow.update

internal class ClientViewModelInitConnectionClosure1x1x6(private val viewModel: ClientViewModel) : suspend (Packages) -> Unit {
  override suspend fun invoke(packages: Packages) {
    viewModel.state.update {
      it.copy(scannedPackages = packages.packages.map { it.trackingNumber })
    }
  }
}
