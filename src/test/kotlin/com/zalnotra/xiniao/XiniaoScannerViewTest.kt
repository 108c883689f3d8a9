/*
 * Runs XiniaoScannerView against a Robolectric camera. The test sets up an activity, grants camera
 * permission, starts scanning, and pushes synthetic preview frames through the shadow camera. Two
 * identical Code 128 frames and one frame with a different code must give exactly one valid report
 * and one listed barcode. So the repeat is dropped, and the second code is neither reported as
 * valid nor listed.
 */
package com.zalnotra.xiniao

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.SurfaceHolder
import com.melsatia.android.decoder.code128Frame
import com.melsatia.android.decoder.previewingCamera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class XiniaoScannerViewTest {

    @Test
    fun cameraFrameWithCode128IsScannedOnceAndListed() {
        // Gives every data source empty media info, so a MediaPlayer the view prepares does not
        // fail for lack of it.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val view = XiniaoScannerView(activity)
        activity.setContentView(view)
        val valid = mutableListOf<String>()
        view.setCallback(object : XiniaoScannerView.Callback {
            override fun onValidBarcodeScanned(barcode: String) { valid += barcode }
            override fun onInvalidBarcodeScanned(barcode: String) {}
            override fun onBarcodeDeleted(barcode: String) {}
        })

        view.startScanning(activity)
        val camera = previewingCamera(view)
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(code128Frame("LBX0012345678", size.width, size.height))
        shadowOf(camera).invokePreviewCallback(code128Frame("LBX0012345678", size.width, size.height))
        shadowOf(camera).invokePreviewCallback(code128Frame("A-B12-C345", size.width, size.height))
        // Drains the main looper so that any work the view posted there runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("LBX0012345678"), valid)
        assertEquals(listOf("LBX0012345678"), view.getScannedBarcodes())
        view.destroy()
    }
}
