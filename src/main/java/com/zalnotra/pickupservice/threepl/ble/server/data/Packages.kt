/*
 * Ordered parcel list, converted as a whole to and from PackagesProto.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class Packages(
    val packages: List<Package>
)
