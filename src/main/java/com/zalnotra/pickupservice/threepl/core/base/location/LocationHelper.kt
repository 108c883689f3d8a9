/*
 * Supplies the current location, either synchronously or through a suspending call.
 */
package com.zalnotra.pickupservice.threepl.core.base.location

interface LocationHelper {
    fun getCurrentLocationImmediately(): LocationData?
    suspend fun getCurrentLocation(): LocationData?
}
