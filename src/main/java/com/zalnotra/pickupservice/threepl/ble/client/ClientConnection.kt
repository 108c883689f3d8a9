/*
 * Manages one BLE link from this client to a pickup host device. It connects, finds the message
 * characteristic and rebuilds incoming notifications into HelperRequest objects, then sends their
 * fields out on separate shared flows. Outgoing messages are encoded as RequestProto and split
 * into packets before writing. The library calls isRequiredServiceSupported before initialize, so
 * characteristic is already set when notifications and writes first use it; release ends the link.
 */
package com.zalnotra.pickupservice.threepl.ble.client

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.ble.proto.OpCodeProto
import com.zalnotra.pickupservice.threepl.ble.proto.RequestProto
import com.zalnotra.pickupservice.threepl.ble.server.data.Clients
import com.zalnotra.pickupservice.threepl.ble.server.data.Packages
import com.zalnotra.pickupservice.threepl.ble.server.data.PickupResponse
import com.zalnotra.pickupservice.threepl.ble.spec.DeviceSpecifications
import com.zalnotra.pickupservice.threepl.ble.spec.PacketMerger
import com.zalnotra.pickupservice.threepl.ble.spec.PacketSplitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ktx.asResponseFlow
import no.nordicsemi.android.ble.ktx.suspend

class ClientConnection(
    context: Context,
    private val scope: CoroutineScope,
    private val device: BluetoothDevice,
) : BleManager(context) {
    companion object {
        private const val TAG = "ClientConnection"
    }

    /**
     * Set during service discovery and cleared when services are invalidated; initialize and both
     * send methods use whatever value it holds at call time.
     */
    private var characteristic: BluetoothGattCharacteristic? = null

    /**
     * These flows have no replay or buffer, so emit suspends until every current collector takes
     * the value, and a value emitted with no collector is dropped; collectors must subscribe
     * before messages arrive.
     */
    private val _clientsJoined = MutableSharedFlow<Clients>()
    val clientsJoined = _clientsJoined.asSharedFlow()

    private val _pickupResponse = MutableSharedFlow<PickupResponse>()
    val pickupResponse = _pickupResponse.asSharedFlow()

    private val _startPickup = MutableSharedFlow<Boolean>()
    val startPickup = _startPickup.asSharedFlow()

    private val _shouldDisconnect = MutableSharedFlow<Boolean>()
    val shouldDisconnect = _shouldDisconnect.asSharedFlow()

    private val _packages = MutableSharedFlow<Packages>()
    val packages = _packages.asSharedFlow()

    override fun log(priority: Int, message: String) {
        LexLog.d(TAG, "$priority, $message")
    }

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        // When the service is missing the previously found characteristic is kept.
        gatt.getService(DeviceSpecifications.UUID_SERVICE_DEVICE)?.let { service ->
            characteristic = service.getCharacteristic(DeviceSpecifications.UUID_MSG_CHARACTERISTIC)
        }
        // Returning false makes the library treat the device as unsupported, so a device without
        // the message characteristic never reaches initialize.
        return characteristic != null
    }

    override fun initialize() {
        // The library runs queued requests in order, so the MTU change is requested before
        // notifications are enabled.
        requestMtu(512).enqueue()
        // PacketMerger joins incoming packets into one complete message before it is parsed as a
        // HelperRequest. The callback is registered before notifications are enabled at the end,
        // so the first packet already has a handler.
        setNotificationCallback(characteristic)
            .merge(PacketMerger())
            .asResponseFlow<HelperRequest>()
            .onEach { helperRequest: HelperRequest ->
                helperRequest.clientsJoined?.let { _clientsJoined.emit(it) }
                // HelperRequest sets at most one field per message, chosen by its op code, so each
                // message normally reaches only one of these flows; a slow collector holds up the
                // whole chain, since emit suspends.
                helperRequest.startPickup?.let { _startPickup.emit(it) }
                helperRequest.pickupResponse?.let { _pickupResponse.emit(it) }
                helperRequest.shouldDisconnect?.let { _shouldDisconnect.emit(it) }
                helperRequest.packages?.let { _packages.emit(it) }
            }
            .launchIn(scope)
        enableNotifications(characteristic).enqueue()
    }

    override fun onServicesInvalidated() {
        characteristic = null
    }

    /**
     * Makes up to four retries 300 ms apart over a direct connection rather than auto-connect,
     * with a 10 s timeout; suspend waits for the outcome and throws if the request fails.
     */
    suspend fun connect() {
        connect(device)
            .retry(4, 300)
            .useAutoConnect(false)
            .timeout(10_000)
            .suspend()
    }

    suspend fun sendScannedBarcode(barcode: String) {
        val request = RequestProto(opCode = OpCodeProto.BARCODE, barcode = barcode)
        val serialized = request.encode()
        // The encoded message can exceed one packet, so PacketSplitter cuts it into pieces sent as
        // acknowledged writes; the peer has to rejoin them, just as initialize merges incoming
        // data.
        writeCharacteristic(characteristic, serialized, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .split(PacketSplitter())
            .suspend()
    }

    suspend fun sendClientName(name: String) {
        val request = RequestProto(opCode = OpCodeProto.NAME, name = name)
        val serialized = request.encode()
        writeCharacteristic(characteristic, serialized, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .split(PacketSplitter())
            .suspend()
    }

    fun release() {
        // Dropping the pending requests first lets the disconnect run at once instead of waiting
        // behind queued writes.
        cancelQueue()
        disconnect().enqueue()
    }

    /**
     * Lets every library message through to log, which sends it to LexLog at debug level with the
     * numeric priority prefixed.
     */
    override fun getMinLogPriority(): Int = Log.VERBOSE
}
