/*
 * Stands in for stateAsFlow of no.nordicsemi.android:ble-ktx, which no registry here serves. The
 * manager's ConnectionObserver feeds one StateFlow per manager; later calls return the same flow.
 */
package no.nordicsemi.android.ble.ktx

import android.bluetooth.BluetoothDevice
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.observer.ConnectionObserver

private val states = WeakHashMap<BleManager, MutableStateFlow<ConnectionState>>()

fun BleManager.stateAsFlow(): StateFlow<ConnectionState> = synchronized(states) {
    states.getOrPut(this) {
        val state = MutableStateFlow<ConnectionState>(
            if (isReady) ConnectionState.Ready
            else ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.UNKNOWN)
        )
        connectionObserver = object : ConnectionObserver {
            override fun onDeviceConnecting(device: BluetoothDevice) {
                state.value = ConnectionState.Connecting
            }

            override fun onDeviceConnected(device: BluetoothDevice) {
                state.value = ConnectionState.Initializing
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                state.value = ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.of(reason))
            }

            override fun onDeviceReady(device: BluetoothDevice) {
                state.value = ConnectionState.Ready
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                state.value = ConnectionState.Disconnecting
            }

            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                state.value = ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.of(reason))
            }
        }
        state
    }
}.asStateFlow()
