/*
 * Makes the host visible to helper phones: connectable BLE advertising of the pickup service UUID,
 * with no timeout, until stopAdvertising.
 */
package com.zalnotra.pickupservice.threepl.ble.server

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.os.ParcelUuid
import com.zalnotra.pickupservice.threepl.ble.spec.DeviceSpecifications
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class AdvertisingManager @Inject constructor(
    private val bluetoothAdapter: BluetoothAdapter
) {
    /**
     * Callback of the advertisement this manager started, or null when none; the platform
     * identifies the advertisement to stop by this same object.
     */
    private var callback: AdvertiseCallback? = null

    /**
     * Suspends until advertising has started; throws if Bluetooth is off or the platform refuses.
     * An earlier advertisement of this manager is stopped first.
     */
    @SuppressLint("MissingPermission")
    suspend fun startAdvertising() {
        // Stopping first means a second call replaces the earlier advertisement instead of leaving
        // it running with no stored callback.
        stopAdvertising()
        // The advertiser is null while Bluetooth is turned off.
        val advertiser = bluetoothAdapter.bluetoothLeAdvertiser
            ?: throw IllegalStateException("Bluetooth is off")
        // Low-latency mode advertises most often, trading power for faster discovery.
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setConnectable(true)
            .setTimeout(0)
            .build()
        val data = AdvertiseData.Builder()
            .setIncludeDeviceName(false)
            .addServiceUuid(ParcelUuid(DeviceSpecifications.UUID_SERVICE_DEVICE))
            .build()
        suspendCancellableCoroutine { continuation ->
            val advertiseCallback = object : AdvertiseCallback() {
                override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                    // The isActive check avoids resuming a continuation that was already resumed
                    // or cancelled; the callback can still fire after the caller is cancelled.
                    if (continuation.isActive) continuation.resume(Unit)
                }

                override fun onStartFailure(errorCode: Int) {
                    if (continuation.isActive) continuation.resumeWithException(IllegalStateException("Advertising failed: $errorCode"))
                }
            }
            // Stored before the start call, so stopAdvertising can find it even while the start
            // result is pending.
            callback = advertiseCallback
            advertiser.startAdvertising(settings, data, advertiseCallback)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopAdvertising() {
        // If Bluetooth was turned off in the meantime there is no advertiser to call, but the
        // stored callback is still cleared.
        callback?.let { bluetoothAdapter.bluetoothLeAdvertiser?.stopAdvertising(it) }
        callback = null
    }
}
