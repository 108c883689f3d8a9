package com.zalnotra.xiniao

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.melsatia.android.decoder.code128Frame
import com.melsatia.android.decoder.widget.CameraView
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

    private fun <T> await(find: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun ViewGroup.cameraView(): CameraView? =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull { it as? CameraView ?: (it as? ViewGroup)?.cameraView() }

    @Test
    fun cameraFrameWithCode128IsScannedOnceAndListed() {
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
        val cameraView = await { view.cameraView() }
        val camera = CameraView::class.java.getDeclaredField("mCamera").apply { isAccessible = true }.get(cameraView) as Camera
        cameraView.surfaceChanged(cameraView.holder, 0, 1080, 1920)
        await { shadowOf(camera).isPreviewing.takeIf { it } }
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(code128Frame("LBX0012345678", size.width, size.height))
        shadowOf(camera).invokePreviewCallback(code128Frame("LBX0012345678", size.width, size.height))
        shadowOf(camera).invokePreviewCallback(code128Frame("A-B12-C345", size.width, size.height))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("LBX0012345678"), valid)
        assertEquals(listOf("LBX0012345678"), view.getScannedBarcodes())
        view.destroy()
    }
}
