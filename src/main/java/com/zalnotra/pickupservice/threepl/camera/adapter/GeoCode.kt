/*
 * Holds a latitude and longitude pair that joinString writes as "lat,lng" and parse reads back.
 */
package com.zalnotra.pickupservice.threepl.camera.adapter

import java.io.Serializable

data class GeoCode(
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Serializable {

    /**
     * A zero in either coordinate counts as unset, matching the defaults.
     */
    val isValid get() = lat != 0.0 && lng != 0.0

    companion object {

        private const val SPLIT = ","

        /**
         * Fewer than two parts or non-numeric text throws.
         */
        fun parse(geoString: String): GeoCode {
            geoString.split(SPLIT).let {
                return GeoCode(it[0].toDouble(), it[1].toDouble())
            }
        }
    }

    fun joinString() = arrayOf(lat, lng).joinToString(SPLIT)

}
