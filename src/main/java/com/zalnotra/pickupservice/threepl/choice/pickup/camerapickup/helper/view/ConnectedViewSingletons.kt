/*
 * Holds one stored composable lambda that renders ConnectedView with a single-client list, so
 * every reference reuses that instance.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import androidx.compose.runtime.Composable

import com.zalnotra.pickupservice.threepl.ble.server.data.Client

object ConnectedViewSingletons {
  // Sample content showing a single connected client
  internal val lambda1: @Composable () -> Unit = {
    ConnectedView(clients = listOf(Client("User 1", "00:00:5E:00:53:01")))
  }
}
