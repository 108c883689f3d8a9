/*
 * Reacts to connection-state changes of one server connection for one device, keeping the view
 * model's client collection and helper count in step. On Ready it adds the connection and
 * publishes WaitingForHelpers with the new count. On Disconnected it removes the connection, drops
 * the helper and republishes the count only if the server was already waiting for helpers. Other
 * states are ignored.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import android.bluetooth.BluetoothDevice
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.ble.server.ServerConnection
import com.zalnotra.pickupservice.threepl.ble.server.data.WaitingForHelpers
import no.nordicsemi.android.ble.ktx.state.ConnectionState

class CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x1x1(
    private val model: CameraPickupViewModel,
    private val connection: ServerConnection,
    private val device: BluetoothDevice
) : suspend (ConnectionState) -> Unit {
    override suspend fun invoke(connectionState: ConnectionState) {
        // Read before the client collection changes, so the check below tests the state as it was
        // on entry.
        val state = model._serverState.value.state
        when (connectionState) {
            ConnectionState.Ready -> {
                model.clients.value = model.clients.value + connection

                model._serverState.value =
                    model._serverState.value.copy(
                        state = WaitingForHelpers(
                            model.clients.value.size
                        )
                    )
            }

            is ConnectionState.Disconnected -> {
                model.clients.value = model.clients.value - connection
                model.removeHelper(device)

                if (state is WaitingForHelpers) {
                    model._serverState.value =
                        model._serverState.value.copy(
                            state = WaitingForHelpers(
                                model.clients.value.size
                            )
                        )
                } else {
                    // Outside the waiting phase a disconnect is only logged, and the server state
                    // is left as it was.
                    LexLog.e("CameraPickupViewModel", "${device.address} disconnected from the server.")
                }
            }

            else -> {}
        }
    }
}
