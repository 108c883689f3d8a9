/*
 * Suspend callback passing each received name, together with the bound device, to the view model's
 * validateName.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import android.bluetooth.BluetoothDevice

class CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x2x1(
    private val model: CameraPickupViewModel,
    private val device: BluetoothDevice
) : suspend (String) -> Unit {
    override suspend fun invoke(it: String) {
        model.validateName(it, device)
    }
}
