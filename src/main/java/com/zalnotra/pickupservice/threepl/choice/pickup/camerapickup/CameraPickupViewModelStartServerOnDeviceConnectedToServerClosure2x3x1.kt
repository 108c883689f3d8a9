/*
 * Suspend callback forwarding each received name with the bound device's address to helperPickup;
 * only the address is passed on, not the device.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import android.bluetooth.BluetoothDevice

class CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x3x1(
    private val model: CameraPickupViewModel,
    private val device: BluetoothDevice
) : suspend (String) -> Unit {
    override suspend fun invoke(name: String) {
        val macAddress = device.address
        model.helperPickup(name, macAddress)
    }
}
