/*
 * Splits an outgoing message into BLE packets for the Nordic BLE library, which calls chunk with
 * rising indexes until it returns null.
 */
package com.zalnotra.pickupservice.threepl.ble.spec

import java.nio.ByteBuffer

import no.nordicsemi.android.ble.data.DataSplitter

class PacketSplitter : DataSplitter {
    // The first packet carries the total message length as a 2-byte prefix before the payload.
    override fun chunk(message: ByteArray, index: Int, maxLength: Int): ByteArray? {
        val totalLen = message.size
        if (index == 0) {
            // The first packet is at most maxLength bytes, so it carries maxLength - 2 payload
            // bytes; e.g. a 50-byte message with maxLength 20 gives 2 prefix bytes plus 18 payload
            // bytes.
            val tempChunk = if (totalLen + 2 <= maxLength) (totalLen + 2) else maxLength
            val ret = ByteArray(tempChunk)
            ByteBuffer.wrap(ret).putShort(totalLen.toShort()).put(message, 0, tempChunk - 2)
            return ret
        } else {
            // Later packets are shifted back by the 2 prefix bytes: with maxLength 20, index 1
            // reads from offset 18 and index 2 from offset 38.
            val offset = index * maxLength - 2
            val remain = totalLen - offset
            val len = if (remain > maxLength) maxLength else remain
            // With 50 bytes, index 2 takes the last 12 bytes and index 3 returns null, which ends
            // the split.
            return if (len > 0) {
                val packet = ByteArray(len)
                ByteBuffer.wrap(packet).put(message, offset, len)
                packet
            } else {
                null
            }
        }
    }
}
