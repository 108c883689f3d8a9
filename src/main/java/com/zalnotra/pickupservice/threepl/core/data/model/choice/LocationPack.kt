/*
 * Coordinates and an address, each defaulted so any of them can be omitted.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class LocationPack(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val address: String = ""
)
