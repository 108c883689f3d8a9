/*
 * Ties a XiniaoView to the host activity's lifecycle and camera permissions, starting scanning on
 * resume and stopping it on pause. The permission launcher is registered at construction. The
 * camera view may be attached later: onResume then records a pending start, and the camera setter
 * carries it out. A denied permission shows a non-cancelable settings dialog, which onDestroy
 * dismisses.
 */
package com.zalnotra.pickupservice.threepl.core.base.scanner

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView
import com.zalnotra.xiniao.util.PermissionUtil

class ScanController(
    private val lifecycle: Lifecycle,
    private val activity: ComponentActivity,
    private val onScanned: (String) -> Unit
) : DefaultLifecycleObserver {

    companion object {
        private val PERMISSIONS: Array<String> = XiniaoView.PERMISSIONS
    }

    /**
     * When false, onResume skips starting the camera. Explicit startCamera calls and the
     * permission-grant callback ignore this flag.
     */
    var isEnabled = true
    var camera: XiniaoView? = null
        set(value) {
            field = value
            if (value != null) {
                // Every attached view reports into the same callback, which forwards each barcode
                // to onScanned.
                value.callback = callback
                // The activity was resumed before a camera view was attached
                if (isScannerMissTheCycleTrain) startCamera()
            }
        }
    private var isScannerMissTheCycleTrain = false
    private var error: Dialog? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private val callback: XiniaoView.Callback = object : XiniaoView.Callback {
        override fun onBarcodeScanned(barcode: String) {
            onScanned(barcode)
        }
    }

    init {
        lifecycle.addObserver(this)
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // controller has to be built early in the activity's setup. A single denied permission
        // shows the dialog; only a full grant starts scanning.
        permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            when {
                result.containsValue(false) -> {
                    error = showMissingPermissions(activity).show()
                }
                else -> {
                    camera?.startScanning(activity)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        when {
            // With no view yet, the resume is remembered so the camera setter can start the
            // camera.
            camera == null -> isScannerMissTheCycleTrain = true
            isEnabled -> startCamera()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        stopCamera()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        error?.dismiss()
        error = null
    }

    fun startCamera() {
        isScannerMissTheCycleTrain = false
        // A call before resume does nothing, because the next onResume starts the camera anyway.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // While the permission dialog is up, neither start nor re-request.
        if (error?.isShowing == true) return
        when {
            // This check comes first because XiniaoView.startScanning throws
            // MissingRequiredPermissionsException when permissions are missing.
            PermissionUtil.hasPermission(activity, PERMISSIONS.toList()) -> {
                camera?.startScanning(activity)
            }
            else -> {
                permissionLauncher?.launch(PERMISSIONS)
            }
        }
    }

    fun stopCamera() {
        camera?.stopScanning()
    }

    /**
     * The dialog's only way out is its button, which opens this app's details screen in system
     * settings.
     */
    private fun showMissingPermissions(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle("Permission Not Granted")
            .setMessage("Please grant Camera permission to use the scanner")
            .setCancelable(false)
            .setPositiveButton("Go To Settings") { _, _ ->
                launchSettings(context)
            }
    }

    private fun launchSettings(context: Context) {
        context.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).setData(
                Uri.parse(
                    "package:${context.packageName}"
                )
            )
        )
    }
}
