/*
 * Builds the host screen for a Bluetooth server session from a ServerViewState, which the caller
 * owns and passes in. The screen only shows that state and reports user actions back through the
 * callbacks it was given. Its content sits inside RequireBluetooth, with a toolbar whose back
 * button calls onBackPressed. The start and disconnect callbacks are wrapped in small function
 * objects before they reach StartScanView.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.ble.server.data.ServerError
import com.zalnotra.pickupservice.threepl.ble.server.data.ServerViewState
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import no.nordicsemi.android.common.permissions.ble.RequireBluetooth

@Composable
fun HelperBleView(
    serverState: ServerViewState,
    onSendStartScan: () -> Unit = {},
    onSendDisconnect: (client: Client) -> Unit = {},
    onBackPressed: () -> Unit = {},
    onBluetoothEnabled: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            ChoiceToolbar(com.zalnotra.pickupservice.threepl.choice.R.string.choice_scan_companion_devices, navigationClick = onBackPressed)
        },
        content = { contentPadding ->
            RequireBluetooth(
                {
                    // The Boolean from RequireBluetooth is checked, so onBluetoothEnabled fires
                    // only when it is true, and a false value is ignored.
                    if (it) {
                        onBluetoothEnabled()
                    }
                },
                content = {
                    // Waits until a helper has joined, then lists the helpers with Start pickup.
                    Column(modifier = Modifier.padding(contentPadding)) {
                        (serverState.state as? ServerError)?.let { Text(text = it.message, modifier = Modifier.padding(16.dp)) }
                        // The clientsJoined list alone chooses the branch: empty shows the waiting
                        // view, and one or more clients show StartScanView. Any ServerError
                        // message appears above either branch.
                        if (serverState.clientsJoined.isEmpty()) {
                            WaitingForClientsView()
                        } else {
                            StartScanView(
                                isAllNameCollected = serverState.isAllNameCollected,
                                joinedClient = serverState.clientsJoined,
                                onStartGame = HelperBleViewHelperBleViewClosure6x2x1x2x1(onSendStartScan),
                                onDisconnect = HelperBleViewHelperBleViewClosure6x2x1x3x1(onSendDisconnect)
                            )
                        }
                    }
                }
            )
        })
}

@Preview
@Composable
fun HelperBlePreview() {
    // Only the Bluetooth callback is given here, so the other callbacks keep their empty defaults.
    HelperBleView(
        ServerViewState(),
        onBluetoothEnabled = {

        }
    )
}
