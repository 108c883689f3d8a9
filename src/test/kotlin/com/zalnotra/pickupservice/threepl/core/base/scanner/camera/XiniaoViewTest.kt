/*
 * Drives XiniaoView with built Code 128 preview frames on a Robolectric camera and records which
 * codes reach its callback. Of the first four frames, only the first SGA00001 and SGA00002 are
 * reported: the repeat is dropped, and so is AB-123-4567, which the test name treats as a portal
 * code. After a sleep past 2.5 seconds, the same SGA00001 is reported again, giving three results
 * in all.
 */
package com.zalnotra.pickupservice.threepl.core.base.scanner.camera

import android.Manifest
import android.app.Activity
import com.melsatia.android.decoder.code128Frame
import com.melsatia.android.decoder.previewingCamera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XiniaoViewTest {

    @Test
    fun portalCodesAndRepeatsWithinTwoAndAHalfSecondsAreDropped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Granted before startScanning below, so the view can open the camera.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val view = XiniaoView(activity)
        activity.setContentView(view)
        val scanned = mutableListOf<String>()
        view.callback = object : XiniaoView.Callback {
            override fun onBarcodeScanned(barcode: String) { scanned += barcode }
        }
        view.startScanning(activity)
        view.startScanning(activity) // a second start keeps the one camera
        val camera = previewingCamera(view)
        // Frames are built at the preview size the camera reports, so their dimensions match the
        // buffers the view receives.
        val size = camera.parameters.previewSize

        for (code in listOf("SGA00001", "SGA00001", "AB-123-4567", "SGA00002")) {
            shadowOf(camera).invokePreviewCallback(code128Frame(code, size.width, size.height))
        }
        // 2600 ms is 100 ms past the 2.5-second window, so the next SGA00001 counts as a new scan.
        // The real sleep makes this test take at least that long.
        Thread.sleep(2600)
        shadowOf(camera).invokePreviewCallback(code128Frame("SGA00001", size.width, size.height))

        assertEquals(listOf("SGA00001", "SGA00002", "SGA00001"), scanned)
        view.stopScanning()
    }
}
