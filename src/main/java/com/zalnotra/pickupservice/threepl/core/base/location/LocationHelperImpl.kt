/*
 * Supplies the device location to callers. It prefers a fix cached as JSON in private shared
 * preferences and fetches a new one only when that fix is older than 180 seconds. A fresh fix
 * comes from the fused provider when Google Play services are available, otherwise from the
 * platform GPS provider with a 30-second limit. A fresh fix overwrites the cache, while a failed
 * fetch leaves the cached one in place. Both public methods return null unless the location
 * permissions pass and location is enabled.
 */
package com.zalnotra.pickupservice.threepl.core.base.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.zalnotra.lmsandroid.tools.LexLog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import com.zalnotra.pickupservice.threepl.core.base.utils.isLocationEnabled
import com.zalnotra.xiniao.util.PermissionUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume

class LocationHelperImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : LocationHelper {
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(
        PREF_LOCATION,
        Context.MODE_PRIVATE
    )
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(
            context
        )
    }
    /**
     * Only the fallback path uses this, so the system service is looked up only when Play services
     * are missing.
     */
    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override suspend fun getCurrentLocation(): LocationData? {
        if (!canRetrieveLocation()) {
            return null
        }
        val hasFusedService =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS
        // startLocation is what gets returned. It starts as the cached fix and is replaced only by
        // a non-null fresh one.
        var startLocation: LocationData? = getCurrentLocationFromLocal()
        var location: LocationData? = startLocation
        // Age in whole seconds on the since-boot clock: a fix stamped at 100 s and read at 400 s
        // is 300 s old and gets refreshed. A negative age means the stamp predates a reboot, since
        // that clock restarts at zero.
        val elapsedTime =
            (SystemClock.elapsedRealtimeNanos() - (location?.elapsedRealtimeNanos ?: 0)) /
                1000000000
        LexLog.d(TAG, "Start location ${location?.lat}")
        if (elapsedTime > 180 || elapsedTime < 0) {
            // Play services availability decides the source, so devices without them still get GPS
            // fixes through LocationManager.
            val updatedLocation = if (!hasFusedService) {
                getCurrentLocationUsingLocationService()
            } else {
                getCurrentFusedLocation()
            }
            // Keep the cached location when no fresh one could be obtained
            startLocation = updatedLocation?.let { item ->
                location = LocationData(
                    lat = item.latitude,
                    long = item.longitude,
                    accuracy = item.accuracy,
                    elapsedRealtimeNanos = item.elapsedRealtimeNanos
                )
                location?.also { saveCurrentLocation(it) }
            } ?: startLocation
            LexLog.d(TAG, "Updated location ${updatedLocation?.latitude}")
        }

        return startLocation
    }

    /**
     * Never fetches: returns the stored fix whatever its age.
     */
    override fun getCurrentLocationImmediately(): LocationData? {
        if (!canRetrieveLocation()) {
            return null
        }
        return getCurrentLocationFromLocal()
    }

    /**
     * getCurrentLocation checks this before the fetch helpers run, which is why those helpers make
     * no permission checks of their own.
     */
    private fun canRetrieveLocation(): Boolean {
        return PermissionUtil.hasPermission(context, LOCATION_PERMISSIONS.toList()) &&
            context.isLocationEnabled()
    }

    private suspend fun getCurrentFusedLocation(): Location? {
        val cancellationTokenSource = CancellationTokenSource()
        // Asks for one high-accuracy fix. The task can complete with null when no fix is
        // available, and await passes that null through.
        val locationTask =
            fusedLocationClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )
        return locationTask.await()
    }

    /**
     * The permission is checked by canRetrieveLocation in getCurrentLocation before this runs.
     * Returns null on timeout or when the provider gives no fix.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocationUsingLocationService(): Location? {
        // Without a fix the pre-R single update never comes: give up after the time
        // getCurrentLocation waits on R and later, and remove the listener then.
        return withTimeoutOrNull(LOCATION_TIMEOUT_MILLIS) { suspendCancellableCoroutine { continuation ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The callback runs on the main executor and may hand back null.
                locationManager.getCurrentLocation(
                    LocationManager.GPS_PROVIDER,
                    null,
                    context.mainExecutor
                ) { location ->
                    continuation.resume(location)
                }
            } else {
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        continuation.resume(location)
                    }

                    override fun onStatusChanged(
                        provider: String?,
                        status: Int,
                        extras: Bundle?
                    ) {
                        // do nothing
                    }

                    override fun onProviderEnabled(provider: String) {
                        // do nothing
                    }

                    override fun onProviderDisabled(provider: String) {
                        // do nothing
                    }
                }
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener, null)
                // Runs when the timeout cancels the coroutine, so a listener that never fired is
                // unregistered.
                continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
            }
        } }
    }

    private fun saveCurrentLocation(location: LocationData) {
        LexLog.d(TAG, "Update local location")
        val locationJson: String = gson.toJson(location)
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        sharedPrefs.edit().putString(SP_LOCATION_KEY, locationJson).apply()
    }

    private fun getCurrentLocationFromLocal(): LocationData? {
        LexLog.d(TAG, "Retrieve local location")
        // A stored value Gson cannot parse is logged and becomes null instead of an exception, so
        // callers treat it as no cache.
        return runCatching {
            gson.fromJson(
                sharedPrefs.getString(SP_LOCATION_KEY, ""),
                LocationData::class.java
            )
        }.onFailure { LexLog.e(TAG, "getCurrentLocationFromLocal error", it) }
            .getOrNull()
    }

    companion object {
        private val LOCATION_PERMISSIONS =
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        private const val TAG = "LocationHelper"
        private const val PREF_LOCATION = "PREF_LOCATION"
        private const val SP_LOCATION_KEY = "SP_LOCATION_KEY"
        /**
         * Bounds only the LocationManager path. The fused request is awaited without a limit here.
         */
        private const val LOCATION_TIMEOUT_MILLIS = 30_000L
    }
}
