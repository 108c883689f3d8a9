/*
 * Tracks a photo's original path, its capture location and the path of its watermarked copy; an
 * empty stampedPath marks a photo not yet stamped.
 */
package com.zalnotra.pickupservice.threepl.camera.adapter

import java.io.Serializable

data class PhotoModel(
    var localPath: String = "",
    var geoCode: GeoCode = GeoCode(),
    var stampedPath: String = ""
) : Serializable {

    fun needWatermark() = stampedPath.isEmpty()

    fun isValid(): Boolean {
        // Valid with a set location, or for a stamped copy whose EXIF comment holds a valid
        // location.
        return geoCode.isValid || (stampedPath.isNotEmpty() && exifGeoCode?.isValid == true)
    }

    fun displayPath() = if (stampedPath.isNotEmpty()) stampedPath else localPath

    /**
     * Read from the file once on first access, so later EXIF changes are not seen.
     */
    private val exifGeoCode by lazy {
        getGeocodeFrom(stampedPath)
    }

}
