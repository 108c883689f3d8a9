/*
 * The host's GATT server: one pickup service with one message characteristic that helpers write
 * to and subscribe to for notifications. Each connected helper gets a ServerConnection that uses
 * this server.
 */
package com.zalnotra.pickupservice.threepl.ble.server

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.zalnotra.pickupservice.threepl.ble.spec.DeviceSpecifications
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import no.nordicsemi.android.ble.BleServerManager

class ServerManager @Inject constructor(
    @ApplicationContext context: Context
) : BleServerManager(context) {

    override fun initializeServer(): List<BluetoothGattService> = listOf(
        service(
            DeviceSpecifications.UUID_SERVICE_DEVICE,
            characteristic(
                DeviceSpecifications.UUID_MSG_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE,
                cccd()
            )
        )
    )
}
