/*
 * Joins two simulated phones in one Robolectric process so that BLE traffic from one side arrives
 * as callbacks on the other side. Building a BluetoothAir makes it the live instance and hooks
 * connectGatt on both devices. The shadows AirGatt and AirGattServer hand writes and notifications
 * to that instance, which reposts them on the main looper as write requests on the host's server
 * or as characteristic changes on the helper's BluetoothGatt. The helper must connect to the host
 * before the host links back, and the host's server must have added a service before any posted
 * connection or write runs.
 */
package com.zalnotra.pickupservice.threepl.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothStatusCodes
import android.os.Handler
import android.os.Looper
import com.zalnotra.pickupservice.threepl.ble.spec.DeviceSpecifications
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothGattServer

/**
 * The radio between a host and a helper phone, both running in one Robolectric process on
 * Robolectric's Bluetooth shadows: the helper's connectGatt to [host] links it to the host's
 * BluetoothGattServer, what the helper's BluetoothGatt writes reaches that server as write
 * requests, and the server's notifications reach the helper's BluetoothGatt. Needs the shadows
 * [AirGatt] and [AirGattServer].
 */
class BluetoothAir {
    /** The host as the helper sees it, and the helper as the host sees it. */
    val host: BluetoothDevice = ShadowBluetoothDevice.newInstance("00:00:00:00:00:01")
    val helper: BluetoothDevice = ShadowBluetoothDevice.newInstance("00:00:00:00:00:02")

    /**
     * Every delivery is posted here rather than run inline, so no callback fires inside the
     * caller's own write or connect, and each one runs only when the test idles the main looper.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * AirGattServer.addService sets this, and each call overwrites it, so writes reach the server
     * that last added a service.
     */
    private var server: BluetoothGattServer? = null
    /**
     * fromHelper checks identity against this to tell the helper's writes apart from writes on the
     * host's link back to the helper, since both go through AirGatt.
     */
    private var helperGatt: BluetoothGatt? = null
    private var requestId = 0

    init {
        // This replaces any earlier instance, so the shadows only ever feed the latest
        // BluetoothAir.
        current = this
        // Runs when the helper calls connectGatt on the host: its link is offered the pickup
        // service with notifications allowed on index 0, which is the message characteristic as
        // pickupService builds it, and the host's server learns of the helper later on the main
        // looper.
        shadowOf(host).setGattConnectionInterceptor { gatt ->
            helperGatt = gatt
            val service = pickupService()
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).allowCharacteristicNotification(service.characteristics[0])
            main.post { shadowOf(server!!).notifyConnection(helper) }
        }
        // The host's manager links back to the helper, whose phone serves only its generic service;
        // the host side is up first, then the helper's link reports connected.
        shadowOf(helper).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(
                BluetoothGattService(UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            )
            main.post {
                shadowOf(gatt).notifyConnection(helper.address)
                shadowOf(helperGatt!!).notifyConnection(host.address)
            }
        }
    }

    private fun pickupService() =
        BluetoothGattService(DeviceSpecifications.UUID_SERVICE_DEVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(
                BluetoothGattCharacteristic(
                    DeviceSpecifications.UUID_MSG_CHARACTERISTIC,
                    BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE
                ).apply { addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE)) }
            )
        }

    /**
     * Writes from any BluetoothGatt other than the helper's are ignored. The target comes from the
     * server's own service, so the server callback sees the characteristic object it registered
     * rather than the helper's.
     */
    private fun fromHelper(gatt: BluetoothGatt, characteristic: UUID, descriptor: UUID?, value: ByteArray) {
        if (gatt !== helperGatt) return
        val server = server!!
        val target = server.getService(DeviceSpecifications.UUID_SERVICE_DEVICE).getCharacteristic(characteristic)
        val id = requestId++
        main.post {
            // A null descriptor marks a characteristic write. Both kinds arrive unprepared, at
            // offset 0 and asking for a response, and descriptor writes go straight to the server
            // callback.
            if (descriptor == null) {
                shadowOf(server).notifyOnCharacteristicWriteRequest(helper, id, target, false, true, 0, value)
            } else {
                shadowOf(server).gattServerCallback
                    .onDescriptorWriteRequest(helper, id, target.getDescriptor(descriptor), false, true, 0, value)
            }
        }
    }

    private fun fromHost(characteristic: UUID, value: ByteArray) {
        // Notifications sent before the helper connects are dropped.
        val gatt = helperGatt ?: return
        val target = gatt.getService(DeviceSpecifications.UUID_SERVICE_DEVICE).getCharacteristic(characteristic)
        main.post { shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, target, value) }
    }

    @Implements(BluetoothGatt::class)
    class AirGatt : ShadowBluetoothGatt() {
        @RealObject
        private lateinit var gatt: BluetoothGatt

        /**
         * Only the API 33 write methods that carry a value are caught. Each forwards a copy of the
         * bytes, so a caller reusing its buffer cannot change what the host gets later, and then
         * returns whatever the base shadow returns.
         */
        @Implementation(minSdk = 33)
        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int): Int {
            current?.fromHelper(gatt, characteristic.uuid, null, value.copyOf())
            return super.writeCharacteristic(characteristic, value, writeType)
        }

        @Implementation(minSdk = 33)
        override fun writeDescriptor(descriptor: BluetoothGattDescriptor, value: ByteArray): Int {
            // The descriptor's parent characteristic picks the server-side target, and the
            // descriptor UUID then picks the descriptor on it.
            current?.fromHelper(gatt, descriptor.characteristic.uuid, descriptor.uuid, value.copyOf())
            return super.writeDescriptor(descriptor, value)
        }
    }

    @Implements(BluetoothGattServer::class)
    class AirGattServer : ShadowBluetoothGattServer() {
        @RealObject
        private lateinit var server: BluetoothGattServer

        @Implementation
        override fun addService(service: BluetoothGattService): Boolean {
            current?.server = server
            val added = super.addService(service)
            // onServiceAdded reports success on the main looper after this method has returned.
            Handler(Looper.getMainLooper()).post { gattServerCallback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, service) }
            return added
        }

        @Implementation
        protected fun connect(device: BluetoothDevice, autoConnect: Boolean): Boolean = true

        @Implementation(minSdk = 33)
        protected fun notifyCharacteristicChanged(
            device: BluetoothDevice,
            characteristic: BluetoothGattCharacteristic,
            confirm: Boolean,
            value: ByteArray
        ): Int {
            // Delivers a copy of the value to the helper, posts onNotificationSent with success,
            // and returns success without calling the base shadow.
            current?.fromHost(characteristic.uuid, value.copyOf())
            Handler(Looper.getMainLooper()).post { gattServerCallback.onNotificationSent(device, BluetoothGatt.GATT_SUCCESS) }
            return BluetoothStatusCodes.SUCCESS
        }
    }

    companion object {
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /**
         * Static so the shadows can reach the live air; while it is null, nothing is forwarded.
         */
        private var current: BluetoothAir? = null
    }
}
