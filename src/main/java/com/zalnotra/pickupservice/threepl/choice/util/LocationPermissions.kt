/*
 * Drives location readiness for a ComponentActivity. check() first makes sure the coarse and fine
 * location permissions are held, then that the device location service is on. When permissions are
 * missing, it asks the OS through a launcher registered at construction. That launcher's callback
 * repeats the service check once everything is granted, or shows a non-cancelable dialog leading
 * to the app's settings page when anything is denied. Because registerForActivityResult runs in
 * init, the object must be created before the activity reaches STARTED, for example as a field or
 * in onCreate.
 */
package com.zalnotra.pickupservice.threepl.choice.util

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.utils.isLocationEnabled
import com.zalnotra.xiniao.util.PermissionUtil

class LocationPermissions(
    private val activity: ComponentActivity,
) {
    companion object {
        private val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    /**
     * Holds the shown missing-permission dialog so that check() can tell whether it is still on
     * screen.
     */
    private var error: Dialog? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var locationRequestDialog: Dialog? = null

    init {
        // The callback receives a map from each requested permission name to whether it was
        // granted.
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.containsValue(false)) {
                // at least one permission was denied, offer to open the app settings
                error = showMissingPermissions(activity).show()
            } else {
                if (!activity.isLocationEnabled()) {
                    // location service is disabled, send user to turn it on
                    showAlertLocationServiceIsDisabled(activity)
                }
            }
        }
    }

    fun check() {
        // While the missing-permission dialog is visible, check() does nothing, so repeated calls
        // (such as one on each resume) don't launch new requests behind it.
        if (error?.isShowing == true) {
            return
        }

        // PermissionUtil judges the whole list at once; otherwise the full array is requested
        // again.
        if (PermissionUtil.hasPermission(activity, PERMISSIONS.toList())) {
            if (!activity.isLocationEnabled()) {
                // location service is disabled, send user to turn it on
                showAlertLocationServiceIsDisabled(activity)
            }
        } else {
            // let's ask for OS permission.
            permissionLauncher?.launch(PERMISSIONS)
        }
    }

    // this dialog will prevent any action without enabling gps
    private fun showAlertLocationServiceIsDisabled(context: Context) {
        // Dismissing the visible instance first keeps only one service dialog on screen, and the
        // field always refers to the newest one.
        if (locationRequestDialog?.isShowing == true) {
            locationRequestDialog?.dismiss()
        }

        // Because it is not cancelable, back presses and outside taps can't close it; only OK
        // does, after it starts the system location settings.
        locationRequestDialog = AlertDialog.Builder(context)
            .setTitle(R.string.required_location_service_title)
            .setMessage(R.string.required_location_service_desc)
            .setCancelable(false)
            .setPositiveButton(R.string.text_ok) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .create().also { it.show() }
    }

    /**
     * Returns the builder without showing it, so the caller can store the Dialog that show()
     * returns in error.
     */
    private fun showMissingPermissions(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.choice_permission_not_granted))
            .setMessage(context.getString(R.string.choice_please_grant_location_permission_to_start_collect))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.choice_go_to_settings)) { _, _ ->
                launchSettings(context = context)
            }
    }

    /**
     * Opens this app's details page in system settings, where permissions can still be granted
     * after the OS request was denied.
     */
    private fun launchSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:${context.packageName}"))
        )
    }
}
