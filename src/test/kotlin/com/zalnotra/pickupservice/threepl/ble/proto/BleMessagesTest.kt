package com.zalnotra.pickupservice.threepl.ble.proto

import com.zalnotra.pickupservice.threepl.ble.client.HelperRequest
import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.ble.server.data.Clients
import com.zalnotra.pickupservice.threepl.ble.server.data.HelperResponse
import com.zalnotra.pickupservice.threepl.ble.server.data.Package
import com.zalnotra.pickupservice.threepl.ble.server.data.Packages
import com.zalnotra.pickupservice.threepl.ble.server.data.PickupResponse
import com.zalnotra.pickupservice.threepl.ble.server.data.toProto
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.response.ReadResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BleMessagesTest {
    private val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")

    private fun <T : ReadResponse> T.read(request: RequestProto): T =
        apply { onDataReceived(device, Data(request.encode())) }

    @Test
    fun helperNameAndBarcodeReachTheHost() {
        val name = HelperResponse().read(RequestProto(opCode = OpCodeProto.NAME, name = "Pixel_os14"))
        assertEquals("Pixel_os14", name.name)
        assertNull(name.barcode)
        val barcode = HelperResponse().read(RequestProto(opCode = OpCodeProto.BARCODE, barcode = "LBX001"))
        assertEquals("LBX001", barcode.barcode)
        assertNull(barcode.name)
    }

    @Test
    fun hostMessagesReachTheHelper() {
        val clients = HelperRequest().read(
            RequestProto(opCode = OpCodeProto.CLIENTS, clients = Clients(listOf(Client("Lan(Pixel)", "AA"))).toProto())
        )
        assertEquals(Clients(listOf(Client("Lan(Pixel)", ""))), clients.clientsJoined)
        val packages = HelperRequest().read(
            RequestProto(opCode = OpCodeProto.PACKAGES, packages = Packages(listOf(Package("TN1"), Package("TN2"))).toProto())
        )
        assertEquals(listOf("TN1", "TN2"), packages.packages!!.packages.map { it.trackingNumber })
        val response = HelperRequest().read(
            RequestProto(opCode = OpCodeProto.RESPONSE, response = PickupResponse(false, "Not found").toProto())
        )
        assertEquals(PickupResponse(false, "Not found"), response.pickupResponse)
        assertEquals(true, HelperRequest().read(RequestProto(opCode = OpCodeProto.START_PICKUP, startPickup = true)).startPickup)
        assertEquals(true, HelperRequest().read(RequestProto(opCode = OpCodeProto.DISCONNECT)).shouldDisconnect)
        assertNull(HelperRequest().read(RequestProto(opCode = OpCodeProto.DISCONNECT)).packages)
    }
}
