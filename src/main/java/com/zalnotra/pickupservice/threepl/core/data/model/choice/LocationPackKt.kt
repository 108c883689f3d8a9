/*
 * Maps a Stop to a LocationPack by converting its first and second geo parts to Double for lat and
 * lng.
 */
@file:JvmName("LocationPackKt")

package com.zalnotra.pickupservice.threepl.core.data.model.choice

fun Stop.toLocationPack(): LocationPack {
    return LocationPack(
        lat = geo.first.toDouble(),
        lng = geo.second.toDouble(),
        address = address
    )
}
