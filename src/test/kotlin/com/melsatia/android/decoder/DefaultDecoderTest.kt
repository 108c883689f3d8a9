package com.melsatia.android.decoder

import android.content.Context
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.melsatia.android.decoder.core.BarType
import com.melsatia.android.decoder.core.DecoderConfig
import com.melsatia.android.decoder.core.DefaultDecoder
import com.melsatia.android.decoder.widget.CameraView
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An NV21 frame, white, with a Code 128 of [text] across its middle (grey chroma). */
fun code128Frame(text: String, width: Int = 640, height: Int = 480): ByteArray {
    val frame = ByteArray(width * height * 3 / 2) { i -> if (i < width * height) 0xFF.toByte() else 0x80.toByte() }
    val matrix = Code128Writer().encode(text, BarcodeFormat.CODE_128, width - 80, 120)
    for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
        if (matrix[x, y]) frame[(y + (height - matrix.height) / 2) * width + x + 40] = 0
    }
    return frame
}

/** The camera of the [CameraView] under [view], once open and previewing (its surface raised by hand). */
fun previewingCamera(view: View): Camera {
    fun <T> await(find: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }
    fun View.cameraView(): CameraView? = this as? CameraView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).cameraView() } }
    val cameraView = await { view.cameraView() }
    val camera = CameraView::class.java.getDeclaredField("mCamera").apply { isAccessible = true }.get(cameraView) as Camera
    cameraView.surfaceChanged(cameraView.holder, 0, 1080, 1920)
    await { shadowOf(camera).isPreviewing.takeIf { it } }
    return camera
}

@RunWith(RobolectricTestRunner::class)
class DefaultDecoderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val size = Camera.open(0).let { it.Size(640, 480) }

    private fun decoder(barType: BarType) = DefaultDecoder(
        context,
        DecoderConfig.Builder().setMultiDecode(true).setContinuingScan(true).setBarType(barType).build()
    ).apply { init(size) }

    @Test
    fun blankFramesQrModeAndDisabledDecodingGiveNothing() {
        val bar = decoder(BarType.BAR)
        assertNull(bar.decodeBarcode(ByteArray(640 * 480 * 3 / 2) { 0x80.toByte() }, size))
        assertNull(decoder(BarType.QRCODE).decodeBarcode(code128Frame("LBX1"), size))
        bar.decoderConfig.setDecodeEnable(false)
        assertNull(bar.decodeBarcode(code128Frame("LBX1"), size))
    }
}
