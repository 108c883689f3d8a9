/*
 * Handles the bytes from a BLE read by decoding them as a RequestProto. It keeps the name or
 * barcode that request carries, so the caller can check those fields once the read completes.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

import android.bluetooth.BluetoothDevice
import com.zalnotra.pickupservice.threepl.ble.proto.OpCodeProto
import com.zalnotra.pickupservice.threepl.ble.proto.RequestProto
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.response.ReadResponse

class HelperResponse : ReadResponse() {
    var name: String? = null
    var barcode: String? = null

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        // Throws if the read delivered no bytes or the bytes are not a valid RequestProto.
        val requestProto = RequestProto.ADAPTER.decode(data.value!!)
        // Other opcodes change nothing, and each field keeps its earlier value until a request
        // with its own opcode arrives.
        when (requestProto.opCode) {
            OpCodeProto.NAME -> name = requestProto.name
            OpCodeProto.BARCODE -> barcode = requestProto.barcode
            else -> {}
        }
    }
}
