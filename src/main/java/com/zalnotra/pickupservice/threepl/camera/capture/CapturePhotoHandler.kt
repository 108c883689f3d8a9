/*
 * Turns a camera shot or a gallery image into a saved, cropped and optionally stamped photo,
 * delivered to the listener on the main thread. Both the camera callback and the gallery result
 * feed raw image bytes into showPhotoWithWaterMark. That pipeline decodes a downsampled bitmap,
 * corrects its orientation, center-crops it to imageRatio and saves it under filesDir. It then
 * stamps it when a watermark handler exists. capturePhoto and showPhotoFromGalleryPicker call
 * initStamp first, so geoCode and the watermark handler are set before processing starts.
 * photoModel keeps the latest result, which retake and cancelPhotos delete from disk.
 */
package com.zalnotra.pickupservice.threepl.camera.capture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import com.journeyapps.barcodescanner.CaptureView
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.camera.adapter.GeoCode
import com.zalnotra.pickupservice.threepl.camera.adapter.PhotoModel
import com.zalnotra.pickupservice.threepl.camera.utils.BitmapUtil
import com.zalnotra.pickupservice.threepl.camera.utils.FileUtils
import com.zalnotra.pickupservice.threepl.camera.utils.ImageUtils
import com.zalnotra.pickupservice.threepl.camera.utils.createTempImageFile
import com.zalnotra.pickupservice.threepl.camera.watermark.WatermarkHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream

class CapturePhotoHandler(
    private val context: Activity,
    private val cameraView: CaptureView,
    private val listener: CapturePhotoListener
) {
    companion object {
        const val TAG = "CapturePhotoHandler"

        const val IMAGE_TYPE = "jpg"
        const val IMAGE_PREFIX = "IMG"
        /**
         * Target size handed to the sampled decode; the crop below may shrink it further.
         */
        const val SIZE_WIDTH = 600
        const val SIZE_HEIGHT = 800
        const val IMAGE_QUALITY = 50
        const val PATH_PATTERN = "/Lex/"
    }

    interface CapturePhotoListener {
        fun onPhotoTaken()

        fun onPhotoUpdated(photoModel: PhotoModel)

        fun onPhotoProcessing()

        fun onTakePhotoError()
    }

    private var watermarkHandler: WatermarkHandler? = null

    private val compositeDisposable by lazy { CompositeDisposable() }

    var photoModel = PhotoModel()

    var geoCode = GeoCode()

    /**
     * Cleared when a picture arrives and set again only by retake.
     */
    var isCapturing = true

    /**
     * Width divided by height of the final crop; the default 1 gives a square image.
     */
    var imageRatio = 1f

    /**
     * The camera argument is ignored; only the JPEG bytes are passed on.
     */
    private val onPictureTaken = Camera.PictureCallback { data, _ -> showPhotoWithWaterMark(data) }

    private fun showPhotoWithWaterMark(data: ByteArray) {
        isCapturing = false
        Single.fromCallable {
            // The bytes are written to a temp file first because correctOrientation takes a file
            // path; the file is deleted once the crop is done.
            val photo = context.createTempImageFile()
            FileOutputStream(photo).use { fos ->
                fos.write(data)
            }
            photo
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { cacheFile ->
                val bitmap = BitmapUtil.decodeSampledBitmap(
                    data = data,
                    reqWidth = SIZE_WIDTH,
                    reqHeight = SIZE_HEIGHT
                )

                val photoPath = cacheFile.absolutePath
                val correctedBitmap = BitmapUtil.correctOrientation(bitmap, photoPath)

                // Center crop to the requested width/height ratio
                val finalHeight = correctedBitmap.height.coerceAtMost((correctedBitmap.width / imageRatio).toInt())
                val finalWidth = (finalHeight * imageRatio).toInt()
                val top = (correctedBitmap.height - finalHeight) / 2
                val left = (correctedBitmap.width - finalWidth) / 2
                val bitmapCrop = Bitmap.createBitmap(correctedBitmap, left, top, finalWidth, finalHeight)
                if (cacheFile.exists()) cacheFile.delete()
                bitmapCrop
            }
            .observeOn(Schedulers.io())
            .map { bitmap ->
                val path = "${context.filesDir.path}$PATH_PATTERN"
                val photoName = "${IMAGE_PREFIX}_${System.currentTimeMillis()}.$IMAGE_TYPE"
                // A null result from saveBitmap throws here, which ends in onTakePhotoError.
                ImageUtils.saveBitmap(path, photoName, bitmap)!!
            }
            .map {
                // blockingGet waits on this io thread for the stamped result; with no handler, the
                // saved image is wrapped unstamped.
                watermarkHandler?.makeWatermark(it, geoCode)?.blockingGet()
                    ?: PhotoModel(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when subscribe is called, before any work, on the calling thread.
                listener.onPhotoProcessing()
            }
            .subscribe({ photoModel ->
                onPhotoSaved(photoModel)
            }, { e ->
                LexLog.e(TAG, "showPhotoWithWaterMark error", throwable = e)
                listener.onTakePhotoError()
            })
            .run {
                // Tracked so that release can cancel a pipeline still running.
                compositeDisposable.add(this)
            }
    }

    private fun onPhotoSaved(photo: PhotoModel) {
        context.runOnUiThread {
            photoModel = photo
            listener.onPhotoUpdated(photo)
            // The preview stays paused until retake resumes it.
            cameraView.pause()
        }
    }

    private fun initStamp(geoCode: GeoCode, stampPattern: String?) {
        this.geoCode = geoCode
        // A null pattern leaves any earlier handler in place, so its stamp still applies.
        stampPattern?.let {
            watermarkHandler = WatermarkHandler(context, it)
        }
    }

    fun init(intent: Intent) {
        cameraView.initializeFromIntent(intent, IMAGE_QUALITY)
    }

    fun capturePhoto(geoCode: GeoCode, stampPattern: String? = null) {
        initStamp(geoCode, stampPattern)

        cameraView.takePicture(onPictureTaken)
    }

    /**
     * The chosen image comes back through the activity's result callback with request code
     * PICK_IMAGE, which is then handed to showPhotoFromGalleryPicker.
     */
    fun openGalleryPicker(activity: Activity) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        activity.startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            PICK_IMAGE
        )
    }

    fun showPhotoFromGalleryPicker(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        geoCode: GeoCode,
        stampPattern: String? = null
    ) {
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE) {
            initStamp(geoCode, stampPattern)

            context.contentResolver?.let { contentResolver ->
                val inputStream = contentResolver.openInputStream(data?.data ?: return)
                // The whole image is read into memory and goes through the same pipeline as a
                // camera shot; a null stream is skipped.
                inputStream?.use { it.readBytes() }?.let { imageData ->
                    showPhotoWithWaterMark(imageData)
                }
            }
        }
    }

    fun retake() {
        isCapturing = true
        // The files of the current photo are deleted before the preview restarts.
        cancelPhotos()
        cameraView.resume()
    }

    fun cancelPhotos() {
        FileUtils.deleteFiles(photoModel.localPath, photoModel.stampedPath)
        photoModel.localPath = ""
    }

    fun release() {
        // clear disposes pending work but leaves the container usable for later captures.
        compositeDisposable.clear()
        watermarkHandler?.release()
    }
}
