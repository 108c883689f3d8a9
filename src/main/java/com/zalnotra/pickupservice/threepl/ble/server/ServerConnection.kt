/*
 * Manages one BLE link from the pickup host to a helper device; the server side of
 * ClientConnection. The helper writes requests to the host's message characteristic, which are
 * rejoined and decoded as HelperResponse, and their name and barcode are sent out on shared flows.
 * Outgoing messages are encoded as RequestProto, split into packets and sent as notifications.
 */
package com.zalnotra.pickupservice.threepl.ble.server

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.content.Context
import android.util.Log
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.ble.proto.OpCodeProto
import com.zalnotra.pickupservice.threepl.ble.proto.RequestProto
import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.ble.server.data.Clients
import com.zalnotra.pickupservice.threepl.ble.server.data.HelperResponse
import com.zalnotra.pickupservice.threepl.ble.server.data.Package
import com.zalnotra.pickupservice.threepl.ble.server.data.Packages
import com.zalnotra.pickupservice.threepl.ble.server.data.PickupResponse
import com.zalnotra.pickupservice.threepl.ble.server.data.toProto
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

/**
 * One instance per helper device. The collection started in initialize runs in scope, so
 * cancelling scope stops delivery of names and barcodes.
 */
class ServerConnection(
    context: Context,
    private val scope: CoroutineScope,
    private val device: BluetoothDevice,
) : BleManager(context) {
    companion object {
        private const val TAG = "ServerConnection"
    }

    /** The message characteristic of this app's GATT server, set when the server is ready. */
    private var serverCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Created with no replay or buffer: emit suspends until every current subscriber has the
     * value, and values emitted while nobody collects are lost.
     */
    private val _playersName = MutableSharedFlow<String>()
    val playersName = _playersName.asSharedFlow()

    private val _barcode = MutableSharedFlow<String>()
    val barcode = _barcode.asSharedFlow()

    /**
     * Sends the BLE library's log lines to LexLog at debug level, with the numeric priority put in
     * front.
     */
    override fun log(priority: Int, message: String) {
        LexLog.d(TAG, "$priority, $message")
    }

    // The helper's own services are not used: both directions go through this app's server.
    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean = true

    override fun onServerReady(server: BluetoothGattServer) {
        // If the pickup service is missing, serverCharacteristic stays null.
        server.getService(DeviceSpecifications.UUID_SERVICE_DEVICE)?.let { service ->
            serverCharacteristic = service.getCharacteristic(DeviceSpecifications.UUID_MSG_CHARACTERISTIC)
        }
    }

    /**
     * Subscribes to helper writes on the characteristic found in onServerReady; collection is
     * launched in scope, so it does not hold up initialization.
     */
    override fun initialize() {
        // Writes from the helper arrive in packets; PacketMerger joins them into one RequestProto.
        setWriteCallback(serverCharacteristic)
            .merge(PacketMerger())
            .asResponseFlow<HelperResponse>()
            .onEach { helperResponse: HelperResponse ->
                helperResponse.name?.let { _playersName.emit(it) }
                // A response may carry both fields; the name is emitted first, and a null field
                // emits nothing.
                helperResponse.barcode?.let { _barcode.emit(it) }
            }
            .launchIn(scope)
    }

    /**
     * Makes the first attempt plus up to four retries 300 ms apart, connects directly rather than
     * by auto-connect, and gives up after 10 s; suspend() throws if the connection fails.
     */
    suspend fun connect() {
        connect(device)
            .retry(4, 300)
            .useAutoConnect(false)
            .timeout(10_000)
            .suspend()
    }

    /**
     * Each send method encodes a RequestProto, splits the bytes with PacketSplitter and sends them
     * as notifications on the message characteristic, suspending until the library reports the
     * request done. Here the op code is CLIENTS and the list holds only the given client.
     */
    suspend fun sendServerName(client: Client) {
        val request = RequestProto(opCode = OpCodeProto.CLIENTS, clients = Clients(listOf(client)).toProto())
        val serialized = request.encode()
        sendNotification(serverCharacteristic, serialized)
            .split(PacketSplitter())
            .suspend()
    }

    /**
     * startPickup = true is the only payload set, so the encoded request holds tags 1 and 7.
     */
    suspend fun sendStartPickup() {
        val request = RequestProto(opCode = OpCodeProto.START_PICKUP, startPickup = true)
        val serialized = request.encode()
        sendNotification(serverCharacteristic, serialized)
            .split(PacketSplitter())
            .suspend()
    }

    /**
     * Each tracking number becomes one Package, in list order.
     */
    suspend fun sendPackages(trackingNumbers: List<String>) {
        val request = RequestProto(
            opCode = OpCodeProto.PACKAGES,
            packages = Packages(trackingNumbers.map { Package(it) }).toProto()
        )
        val serialized = request.encode()
        sendNotification(serverCharacteristic, serialized)
            .split(PacketSplitter())
            .suspend()
    }

    suspend fun sendPickupResponse(response: PickupResponse) {
        val request = RequestProto(opCode = OpCodeProto.RESPONSE, response = response.toProto())
        val serialized = request.encode()
        sendNotification(serverCharacteristic, serialized)
            .split(PacketSplitter())
            .suspend()
    }

    suspend fun sendDisconnect() {
        // Only the op code is set, so the encoded request holds tag 1 alone.
        val request = RequestProto(opCode = OpCodeProto.DISCONNECT)
        val serialized = request.encode()
        sendNotification(serverCharacteristic, serialized)
            .split(PacketSplitter())
            .suspend()
    }

    /**
     * Dropping the queue first means pending sends are not delivered; the disconnect is then
     * queued without waiting for it.
     */
    fun release() {
        cancelQueue()
        disconnect().enqueue()
    }

    /**
     * VERBOSE lets every log level through to log().
     */
    override fun getMinLogPriority(): Int = Log.VERBOSE
}
