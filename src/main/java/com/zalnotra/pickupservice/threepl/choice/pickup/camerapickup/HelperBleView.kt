package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zalnotra.pickupservice.threepl.ble.server.data.Client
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
            ChoiceToolbar(com.zalnotra.pickupservice.threepl.choice.R.string.choice_scan_companion_devices, onBackPressed = onBackPressed)
        },
        content = { contentPadding ->
            RequireBluetooth(
                {
                    if (it) {
                        onBluetoothEnabled()
                    }
                },
                content = HelperBleViewHelperBleViewClosure6x2(serverState, contentPadding, onSendStartScan, onSendDisconnect)
            )
        })
}

@Preview
@Composable
fun HelperBlePreview() {
    HelperBleView(
        ServerViewState(),
        onBluetoothEnabled = {

        }
    )
}
