/*
 * Checks that PacketSplitter's chunks always fit the packet size and that one shared PacketMerger
 * rebuilds the exact message, reporting completion only on the last packet.
 */
package com.zalnotra.pickupservice.threepl.ble.spec

import no.nordicsemi.android.ble.data.DataStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class PacketFramingTest {
    // One merger serves every message of a link, as the library keeps it on the callback.
    private val merger = PacketMerger()

    /** Splits as WriteRequest.split does, then merges as ValueChangedCallback.merge does. */
    private fun roundTrip(message: ByteArray, maxLength: Int): ByteArray {
        val splitter = PacketSplitter()
        // Asks for chunk 0, 1, 2 and so on until the splitter returns null, so the splitter alone
        // decides the packet count.
        val packets = generateSequence(0) { it + 1 }
            .map { splitter.chunk(message, it, maxLength) }
            .takeWhile { it != null }
            .map { it!! }
            .toList()
        packets.forEach { assertEquals(true, it.size <= maxLength) }
        val output = DataStream()
        val completions = packets.mapIndexed { index, packet -> merger.merge(output, packet, index) }
        // Expects false for every packet except the last, so even an empty message must produce at
        // least one packet.
        assertEquals(List(packets.size - 1) { false } + true, completions)
        return output.toByteArray()
    }

    @Test
    fun messagesOfEdgeSizesComeBackWhole() {
        for (maxLength in listOf(20, 509)) {
            // These sizes sit around the packet limit, plus a case of several full packets and a
            // remainder: 67 bytes when packets hold 20, and 1534 when they hold 509.
            for (size in listOf(0, 1, maxLength - 2, maxLength - 1, maxLength, 3 * maxLength + 7)) {
                val message = ByteArray(size) { (it * 7).toByte() }
                assertArrayEquals("$size bytes in packets of $maxLength", message, roundTrip(message, maxLength))
            }
        }
    }

    @Test
    fun messageLongerThanASignedShortKeepsItsLength() {
        // 40000 exceeds 32767, so a length kept as a signed 16-bit value would come back wrong.
        val message = ByteArray(40_000) { it.toByte() }
        assertArrayEquals(message, roundTrip(message, 509))
    }
}
