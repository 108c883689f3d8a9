/*
 * Serializable location fix; elapsedRealtimeNanos defaults to zero when it is not given.
 */
package com.zalnotra.pickupservice.threepl.core.base.location

import java.io.Serializable

data class LocationData(
    val lat: Double,
    val long: Double,
    val accuracy: Float,
    val elapsedRealtimeNanos: Long = 0,
): Serializable
