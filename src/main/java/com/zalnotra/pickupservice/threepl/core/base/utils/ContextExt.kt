/*
 * Small extension helpers for Context and View: a short toast, permission and location-service
 * checks, and showing or removing a view.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.location.LocationManagerCompat

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * This returns true only for PERMISSION_GRANTED; a denied or unknown permission name returns
 * false.
 */
fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.isLocationEnabled(): Boolean {
    // If no LocationManager service is available, location counts as disabled.
    val locationManager = getSystemService<LocationManager>() ?: return false
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

fun View.setVisible(visible: Boolean) {
    // A hidden view uses GONE rather than INVISIBLE, so it takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
