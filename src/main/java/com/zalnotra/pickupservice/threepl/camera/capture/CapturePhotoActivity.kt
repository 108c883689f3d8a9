/*
 * Runs a camera screen where the user takes or picks a photo that is tagged with a location,
 * previews it, and hands it back to the caller. The lifecycle methods require camera and location
 * permissions before the preview runs, and CapturePhotoHandler does the capturing and gallery
 * picking. The handler reports back through the listener methods, which flip controlSwitcher
 * between the capture and preview layouts. geoCode is shared state: retrieveCurrentLocation fills
 * it and later captures and gallery picks reuse it. On submit the handler's photoModel and paths
 * go out both as the activity result and as a local broadcast carrying the same intent.
 */
package com.zalnotra.pickupservice.threepl.camera.capture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalnotra.lmsandroid.reportproblem.util.setOnDebounceClickListener
import com.zalnotra.pickupservice.threepl.camera.R
import com.zalnotra.pickupservice.threepl.camera.adapter.GeoCode
import com.zalnotra.pickupservice.threepl.camera.adapter.PhotoModel
import com.zalnotra.pickupservice.threepl.camera.databinding.ActivityCapturePhotoBinding
import com.zalnotra.pickupservice.threepl.camera.utils.setVisible
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.base.utils.LocaleHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CapturePhotoActivity : Hilt_CapturePhotoActivity(), CapturePhotoHandler.CapturePhotoListener {

    companion object {
        /**
         * Only this code is handled in onRequestPermissionsResult; results for any other request
         * code fall through the when and are ignored.
         */
        const val PERMISSIONS_REQUEST_CODE = 100
        /**
         * All three must be granted: both isPermissionsGranted and the permission result treat a
         * single denial as failure.
         */
        val PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * These keys name the extras of the intent built in submitPhoto; TIMESTAMP_PARAMS is also
         * read from the launching intent.
         */
        const val RESULT_PHOTO_MODEL = "result_photo_model"
        const val RESULT_LOCAL_PATH = "result_local_path"
        const val RESULT_STAMPED_PATH = "result_stamped_path"
        const val TIMESTAMP_PARAMS = "timestamp"
        /**
         * Used as the action of the result intent, so local broadcast receivers can filter on it.
         */
        const val TAKE_PHOTO_CALLBACK = "take_photo_callback"
    }

    @Inject
    lateinit var locationHelper: LocationHelper

    private lateinit var binding: ActivityCapturePhotoBinding

    /**
     * Null when the launching intent has no extras, which is why every read below uses ?. and
     * falls back to a default.
     */
    private val params by lazy {
        intent.extras?.let {
            CapturePhotoParams(
                it.getString("extra_title").orEmpty(),
                it.getString("extra_watermark").orEmpty(),
                it.getString("extra_hint").orEmpty()
            )
        }
    }
    /**
     * Stays null while LocationHelper returns no location, so each later retrieveCurrentLocation
     * call tries the lookup again.
     */
    private var geoCode: GeoCode? = null

    /**
     * Lazy because binding is only assigned in onCreate; the first access, from setupViews, must
     * come after the inflate.
     */
    private val capturePhotoHandler: CapturePhotoHandler by lazy {
        CapturePhotoHandler(this, binding.cameraView, this)
    }

    // capture timestamp return
    private val timestamp: Long by lazy {
        // Defaults to -1 when the caller sent no timestamp, and is returned unchanged in
        // submitPhoto.
        intent.getLongExtra(TIMESTAMP_PARAMS, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCapturePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // prevent screen dimming
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupViews()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Passing an empty Configuration goes through the override below, so LocaleHelper can
        // adjust it before resources are used.
        applyOverrideConfiguration(Configuration())
    }

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val updatedConfiguration = updateConfigurationIfSupported(newConfig)
        super.applyOverrideConfiguration(updatedConfiguration)
    }

    private fun updateConfigurationIfSupported(configuration: Configuration): Configuration? {
        return LocaleHelper.updateConfigurationIfSupported(this, configuration)
    }

    override fun onResume() {
        super.onResume()
        if (isPermissionsGranted()) {
            // resume camera view preview
            if (capturePhotoHandler.isCapturing) {
                binding.cameraView.resume()
            }

            // load current location
            retrieveCurrentLocation() {}
        } else {
            // If the user denies, onRequestPermissionsResult finishes the activity.
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onPause() {
        // pause/stop camera view preview
        binding.cameraView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // release after closing camera view
        capturePhotoHandler.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The cancelled result and the handler's cancelPhotos call both run before super, which
        // finishes the activity.
        setResult(Activity.RESULT_CANCELED)
        capturePhotoHandler.cancelPhotos()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button goes through onBackPressed so it also sets the cancelled result and
            // cancels the handler's photos.
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // all() is true for an empty grantResults array, so an empty result takes the
                // granted branch.
                val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (granted) {
                    binding.cameraView.resume()
                    // load current location
                    retrieveCurrentLocation() {}
                } else {
                    Toast.makeText(this,
                        getString(R.string.camera_lex_capture_msg_no_camera_permission),
                        Toast.LENGTH_LONG
                    ).show()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                return
            }
        }
    }

    private fun isPermissionsGranted(): Boolean {
        // Below API 23 permissions are granted at install time, so the check returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PERMISSIONS.forEach {
                if (checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }

        return true
    }

    private fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = params?.activityTitle

        // hint
        binding.hintTxt.text = params?.hint
        binding.hintTxt.setVisible(!params?.hint.isNullOrEmpty())

        // submit button
        binding.submitBtn.text = params?.action
            ?: getString(R.string.camera_lex_capture_submit)

        // camera view
        capturePhotoHandler.init(intent)
        // The view has zero width and height until laid out, so the ratio is computed on the first
        // layout pass, for example 1080 / 1440 = 0.75.
        binding.cameraView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    capturePhotoHandler.imageRatio = binding.cameraView.width.toFloat() / binding.cameraView.height
                    // Removing the listener makes the ratio be computed once rather than on every
                    // layout pass.
                    binding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        binding.captureBtn
            .setOnDebounceClickListener(1000L) {
                if (!isPermissionsGranted()) {
                    ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS,
                        PERMISSIONS_REQUEST_CODE
                    )
                    return@setOnDebounceClickListener
                }

                retrieveCurrentLocation() {
                    // Capture runs after the location lookup; an empty GeoCode is passed when no
                    // location could be found.
                    capturePhotoHandler.capturePhoto(geoCode ?: GeoCode(), params?.stampPattern)
                }
            }

        // When params is null this comparison is false, so the upload button is hidden just as
        // when hideGallery is true.
        if (params?.hideGallery == false) {
            binding.uploadBtn.setOnClickListener {
                if (!isPermissionsGranted()) {
                    ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS,
                        PERMISSIONS_REQUEST_CODE
                    )
                    return@setOnClickListener
                }

                retrieveCurrentLocation() {
                    capturePhotoHandler.openGalleryPicker(this@CapturePhotoActivity)
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space so the other controls keep their
            // positions.
            binding.uploadBtn.visibility = View.INVISIBLE
        }
        binding.submitBtn.setOnClickListener { submitPhoto() }
        binding.retakeBtn.setOnClickListener { retakePhoto() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on with its requestCode and resultCode, together with
        // the current geoCode, for the handler to process.
        capturePhotoHandler.showPhotoFromGalleryPicker(
            requestCode, resultCode, data, geoCode ?: GeoCode(), params?.stampPattern
        )
    }

    override fun onPhotoTaken() {
        // runOnUiThread lets the handler call this from any thread; the layout check stops a
        // repeated callback from advancing the switcher past the preview.
        runOnUiThread {
            if (binding.controlSwitcher.currentView == binding.captureLayout) {
                binding.controlSwitcher.showNext()
            }
        }
    }

    override fun onPhotoProcessing() {
        showLoading()
    }

    override fun onTakePhotoError() {
        hideLoading()
        Toast.makeText(this, R.string.camera_lex_capture_take_photo_error_general, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onPhotoUpdated(photoModel: PhotoModel) {
        hideLoading()
        showPreview(photoModel.displayPath())
    }

    private fun showPreview(bitmapPath: String) {
        // While the handler is still capturing, the update is ignored and the live camera stays on
        // screen.
        if (!capturePhotoHandler.isCapturing) {
            if (binding.controlSwitcher.currentView == binding.captureLayout) {
                binding.controlSwitcher.showNext()
            }

            binding.previewImg.setVisible(true)
            binding.previewImg.setImageUrl(bitmapPath)
        }
    }

    private fun retakePhoto() {
        capturePhotoHandler.retake()
        // Mirrors the check in onPhotoTaken so the switcher steps back to the capture layout only
        // once.
        if (binding.controlSwitcher.currentView == binding.previewLayout) {
            binding.controlSwitcher.showPrevious()
        }
        binding.previewImg.setVisible(false)
    }

    private fun retrieveCurrentLocation(doOnNext: () -> Unit) {
        // The lookup runs synchronously and doOnNext is called in both branches, so callers always
        // get their callback, with or without a location.
        if (geoCode == null) {
            val location = locationHelper.getCurrentLocationImmediately()
            geoCode = location?.run { GeoCode(lat, long) }
            doOnNext()
        } else {
            doOnNext()
        }
    }

    private fun showLoading() {
        //TODO show Loading view
    }

    private fun hideLoading() {
        //TODO hide Loading view
    }

    private fun submitPhoto() {
        // One intent serves as both the activity result and the broadcast, so both receive the
        // same extras.
        val intent = Intent().apply {
            action = TAKE_PHOTO_CALLBACK
            putExtra(RESULT_PHOTO_MODEL, capturePhotoHandler.photoModel)
            putExtra(RESULT_LOCAL_PATH, capturePhotoHandler.photoModel.localPath)
            putExtra(RESULT_STAMPED_PATH, capturePhotoHandler.photoModel.stampedPath)
            putExtra(TIMESTAMP_PARAMS, timestamp)
        }
        setResult(Activity.RESULT_OK, intent)
        // The broadcast reaches receivers in this process that are registered for
        // TAKE_PHOTO_CALLBACK, in addition to the caller that gets the result.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }
}
