/*
 * Finds the pickup host for a helper phone: a BLE scan filtered on the service UUID that the host
 * advertises. The first device seen is returned and the scan is stopped.
 */
package com.zalnotra.pickupservice.threepl.ble.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.zalnotra.pickupservice.threepl.ble.spec.DeviceSpecifications
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class ScannerRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val bluetoothAdapter: BluetoothAdapter,
) {

    /**
     * Suspends until a host is found; throws if Bluetooth is off or the scan fails, and stops the
     * scan when the caller is cancelled.
     */
    @SuppressLint("MissingPermission")
    suspend fun searchForServer(): BluetoothDevice = suspendCancellableCoroutine { continuation ->
        val scanner = bluetoothAdapter.bluetoothLeScanner
            ?: throw IllegalStateException("Bluetooth is off")
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                scanner.stopScan(this)
                if (continuation.isActive) continuation.resume(result.device)
            }

            override fun onScanFailed(errorCode: Int) {
                if (continuation.isActive) continuation.resumeWithException(IllegalStateException("Scan failed: $errorCode"))
            }
        }
        val filter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(DeviceSpecifications.UUID_SERVICE_DEVICE))
            .build()
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        continuation.invokeOnCancellation { scanner.stopScan(callback) }
        scanner.startScan(listOf(filter), settings, callback)
    }
}
