/*
 * Writes a GeoCode into an image file's EXIF user comment and reads it back.
 */
@file:JvmName("PhotoModelKt")

package com.zalnotra.pickupservice.threepl.camera.adapter

import android.media.ExifInterface

const val EXIF_TAG = ExifInterface.TAG_USER_COMMENT

fun getGeocodeFrom(fileUrl: String): GeoCode? {
    try {
        // Gives null when the tag is absent; a failure to open the file or parse the text is
        // printed and also gives null.
        ExifInterface(fileUrl).getAttribute(EXIF_TAG)?.let {
            return GeoCode.parse(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun saveGeocodeTo(fileUrl: String, geoCode: GeoCode): Boolean {
    try {
        val exif = ExifInterface(fileUrl)
        exif.setAttribute(EXIF_TAG, geoCode.joinString())
        // Without this call the tag change stays in memory only; any failure gives false.
        exif.saveAttributes()
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
