/*
 * Turns one rebuilt notification into a decoded message. onDataReceived parses the bytes as a
 * RequestProto and, by op code, fills at most one of the public fields, which ClientConnection
 * then forwards to the matching flow.
 */
package com.zalnotra.pickupservice.threepl.ble.client

import android.bluetooth.BluetoothDevice
import com.zalnotra.pickupservice.threepl.ble.proto.OpCodeProto
import com.zalnotra.pickupservice.threepl.ble.proto.RequestProto
import com.zalnotra.pickupservice.threepl.ble.server.data.Clients
import com.zalnotra.pickupservice.threepl.ble.server.data.Packages
import com.zalnotra.pickupservice.threepl.ble.server.data.PickupResponse
import com.zalnotra.pickupservice.threepl.ble.server.data.toPackages
import com.zalnotra.pickupservice.threepl.ble.server.data.toPlayers
import com.zalnotra.pickupservice.threepl.ble.server.data.toResponse
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.response.ReadResponse

class HelperRequest : ReadResponse() {
    var clientsJoined: Clients? = null
    var startPickup: Boolean? = null
    var pickupResponse: PickupResponse? = null
    var shouldDisconnect: Boolean? = null
    var packages: Packages? = null

    /**
     * Each op code sets only its own field and the others stay null. A message whose payload field
     * is absent, or whose op code is not listed, leaves every field null and emits nothing.
     */
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        val serialized = data.value!!
        // The bytes are expected to be one complete message, as merged by PacketMerger before this
        // runs.
        val request = RequestProto.ADAPTER.decode(serialized)
        when (request.opCode) {
            OpCodeProto.CLIENTS -> {
                clientsJoined = request.clients?.toPlayers()
            }

            OpCodeProto.PACKAGES -> {
                packages = request.packages?.toPackages()
            }

            OpCodeProto.RESPONSE -> {
                pickupResponse = request.response?.toResponse()
            }

            OpCodeProto.START_PICKUP -> {
                // The value is copied as sent, so a false start flag is forwarded too; disconnect,
                // by contrast, is set true whatever the payload holds.
                startPickup = request.startPickup
            }

            OpCodeProto.DISCONNECT -> {
                shouldDisconnect = true
            }

            else -> Unit
        }
    }
}
