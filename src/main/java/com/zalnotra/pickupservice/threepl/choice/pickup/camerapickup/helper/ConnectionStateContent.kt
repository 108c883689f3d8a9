/*
 * Draws the connection screen body by reading the current ClientViewState and choosing one view
 * for each BLE ConnectionState. Because the State value is read inside the composable, a new state
 * causes recomposition and the matching view replaces the old one. Only the Disconnected branch
 * uses the connect callback, and only the Ready branch reads the list of joined clients.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view.ConnectedView
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view.ConnectingView
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view.DisconnectedView
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view.InitializingView
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view.LoadingView

import no.nordicsemi.android.ble.ktx.state.ConnectionState

class ConnectionStateContent(
    private val onConnectClicked: () -> Unit,
    private val clientViewState: State<ClientViewState>
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // Copying the state into a local val lets the is-check below smart-cast it to Disconnected
        // so that reason can be read.
        val state = clientViewState.value.state
        // The caller's PaddingValues are applied after fillMaxHeight, so the content stays inside
        // the insets it was given.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxHeight()
                .padding(it)
        ) {
            // Connecting, Disconnecting, Initializing and Ready are matched by equality, while
            // Disconnected carries data and needs an is-check; any other state draws nothing
            // inside the column.
            when (state) {
                ConnectionState.Connecting -> {
                    ConnectingView()
                }
                is ConnectionState.Disconnected -> {
                    // The reconnect click is wrapped in a lambda that calls the stored
                    // onConnectClicked each time it fires.
                    DisconnectedView(
                        reason = state.reason,
                        onReconnectClick = { onConnectClicked() }
                    )
                }
                ConnectionState.Disconnecting -> {
                    LoadingView()
                }
                ConnectionState.Initializing -> {
                    InitializingView()
                }
                ConnectionState.Ready -> {
                    // If clientsJoined or its client list is null, an empty list is passed
                    // instead, so ConnectedView always gets a non-null list.
                    ConnectedView(clientViewState.value.clientsJoined?.client ?: emptyList())
                }
                else -> {}
            }
        }
    }
}
