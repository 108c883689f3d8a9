package com.zalnotra.pickupservice.threepl.camera

import android.Manifest
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.zalnotra.pickupservice.threepl.AppRig
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera

/**
 * The device's camera for tests (@Config(shadows = [ShadowPhotoCamera::class])): Robolectric's, whose still
 * picture is a real JPEG (a white square on black, at the camera's picture size) instead of no bytes.
 */
@Implements(Camera::class)
class ShadowPhotoCamera : ShadowCamera() {
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        shutter?.onShutter()
        jpeg?.onPictureTaken(JPEG, null)
    }

    companion object {
        val JPEG: ByteArray = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB).apply { graphics.fillRect(160, 120, 320, 240) }, "jpg", it)
        }.toByteArray()

        /** A back camera, and the camera and location allowed, as a courier's phone has them. */
        fun install() {
            addCameraInfo(0, Camera.CameraInfo())
            shadowOf(AppRig.app).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        /** On the camera screen the app just started: its preview comes up, the courier takes a photo and submits it. */
        fun takePhoto() {
            val camera = AppRig.next()
            fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
            fun button(name: String) = camera.findViewById<View>(camera.resources.getIdentifier(name, "id", camera.packageName))!!
            camera.window.decorView.all().filterIsInstance<TextureView>().single()
                .surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1280, 960)
            repeat(10) { AppRig.idle(); Thread.sleep(100) } // the camera opens on its own thread
            button("captureBtn").performClick()
            AppRig.waitFor("the photo") { button("submitBtn").isShown }
            button("submitBtn").performClick()
            AppRig.idle()
        }
    }
}
