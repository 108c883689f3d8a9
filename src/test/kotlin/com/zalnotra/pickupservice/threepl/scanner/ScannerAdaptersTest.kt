/*
 * Tests the scanner adapter layer under Robolectric: how the custom adapter receives a broadcast,
 * and the device checks that pick an adapter family. The first test sends the same result
 * broadcast once while the adapter is claimed and once after release, and expects a single read.
 * The second test sets the build brand and model and asks each family whether it is available.
 */
package com.zalnotra.pickupservice.threepl.scanner

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class ScannerAdaptersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun scannerBroadcastDeliversBarcodeWhileClaimed() {
        val read = mutableListOf<String>()
        val adapter = ScannerAvailabilityFactory.custom.createAdapter(context).init(object : ScannerListener() {
            override fun onBarcodeReadSuccess(barcode: String) {
                read += barcode
            }
        })
        val scan = Intent("com.zalnotra.pickupservice.threepl.scan.result").putExtra("result", "LBX0001")
        adapter.claim()
        context.sendBroadcast(scan)
        // Robolectric queues broadcast delivery on the main looper, so idling here delivers the
        // scan while the adapter is still claimed.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.release()
        context.sendBroadcast(scan)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("LBX0001"), read)
    }

    @Test
    fun devicesAreChosenByBrandAndModel() {
        // ShadowBuild changes Build.BRAND only for this test, and Robolectric resets it before the
        // next one.
        ShadowBuild.setBrand("kaicom")
        assertEquals(true, ScannerAvailabilityFactory.kaicom.isAvailable())
        assertEquals(false, ScannerAvailabilityFactory.honeywell.isAvailable())
        ShadowBuild.setBrand("Honeywell")
        ShadowBuild.setModel("CT50")
        assertEquals(true, ScannerAvailabilityFactory.honeywell.isAvailable())
        assertEquals(false, ScannerAvailabilityFactory.sunmi.isAvailable())
    }
}
