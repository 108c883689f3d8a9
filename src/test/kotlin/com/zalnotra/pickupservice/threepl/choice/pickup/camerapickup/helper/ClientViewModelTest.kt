/*
 * Checks that a failed Bluetooth LE scan appears as the view model's error text. Robolectric
 * shadows grant the scan permission, enable the adapter and supply the scanner. The test then
 * fires the failure callback on whatever scan callback the view model registered.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import android.Manifest
import android.app.Application
import android.bluetooth.le.ScanCallback
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.pickupservice.threepl.ble.client.ScannerRepository
import com.zalnotra.pickupservice.threepl.ble.di.BleModule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The helper's whole exchange with a host runs in camerapickup/CompanionModeTest.
@RunWith(RobolectricTestRunner::class)
class ClientViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = BleModule.provideBluetoothAdapter(context)

    /**
     * Polls up to 400 times. Each round advances the main looper by 20 ms of Robolectric time,
     * then sleeps 5 ms of real time so background threads can move. The test fails with the given
     * text if the condition never holds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("never happened: $what")
    }

    @Test
    fun failedSearchShowsTheError() {
        // Permission and adapter state are set before the view model exists, because the scan
        // starts inside initConnection.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(adapter).setEnabled(true)
        val viewModel = ClientViewModel(context, ScannerRepository(context, adapter))
        viewModel.initConnection()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // A callback must be registered before it can be failed, so the test waits for the scan to
        // start.
        waitFor("scan started") { scanner.scanCallbacks.isNotEmpty() }
        scanner.scanCallbacks.first().onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        waitFor("error shown") { viewModel.clientState.value.error != null }
        // The message carries the numeric value of SCAN_FAILED_INTERNAL_ERROR, which is 3 in the
        // Android API.
        assertEquals("Scan failed: 3", viewModel.clientState.value.error)
    }
}
