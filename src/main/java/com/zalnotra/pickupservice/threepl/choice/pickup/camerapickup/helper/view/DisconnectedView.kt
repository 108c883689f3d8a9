/*
 * Shows why the link to the main device dropped and offers a reconnect button. The reason is
 * mapped to one fixed message, and the click goes to the caller-supplied callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.nordicsemi.android.ble.ktx.state.ConnectionState

@Composable
fun DisconnectedView(
    reason: ConnectionState.Disconnected.Reason,
    onReconnectClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            when (reason) {
                // SUCCESS and both terminate reasons share one plain disconnected message. Any
                // reason not listed here falls to the else branch and gets the generic
                // not-connected text.
                ConnectionState.Disconnected.Reason.SUCCESS,
                ConnectionState.Disconnected.Reason.TERMINATE_LOCAL_HOST,
                ConnectionState.Disconnected.Reason.TERMINATE_PEER_USER -> "Disconnected from main device."
                ConnectionState.Disconnected.Reason.LINK_LOSS -> "Main device is out of range."
                ConnectionState.Disconnected.Reason.NOT_SUPPORTED -> "This device is not a main device."
                ConnectionState.Disconnected.Reason.TIMEOUT -> "Main device did not answer."
                else -> "Not connected to a main device."
            }
        )
        // The button label comes from DisconnectedViewSingletons.lambda1. The click is forwarded
        // unchanged, so the reconnect work belongs to the caller.
        Button(onClick = onReconnectClick, content = DisconnectedViewSingletons.lambda1)
    }
}
