/*
 * Immutable snapshot of the client connection: the connection state, which starts as connecting,
 * the joined clients, the start-pickup flag and an error, the last three null until set.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.ble.server.data.Clients
import no.nordicsemi.android.ble.ktx.state.ConnectionState

data class ClientViewState(
  val state: ConnectionState = ConnectionState.Connecting,
  val clientsJoined: Clients? = null,
  val startPickup: Boolean? = null,
  val error: String? = null,
)
