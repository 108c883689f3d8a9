package com.zalnotra.pickupservice.threepl.ble.spec

import java.nio.ByteBuffer

import no.nordicsemi.android.ble.data.DataMerger
import no.nordicsemi.android.ble.data.DataStream

class PacketMerger : DataMerger {
    private var totalLen = 0

    // The first packet carries the total message length as a 2-byte prefix before the payload;
    // the message is complete once that many bytes have been collected.
    override fun merge(output: DataStream, lastPacket: ByteArray?, index: Int): Boolean {
        if (lastPacket == null) return false
        if (index == 0) {
            totalLen = ByteBuffer.wrap(lastPacket).short.toInt() and 0xFFFF
            output.write(lastPacket, 2, lastPacket.size - 2)
        } else {
            output.write(lastPacket)
        }
        return output.size() >= totalLen
    }
}
