/*
 * A single parcel identified by its tracking number, the only field sent over BLE.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class Package(
    val trackingNumber: String
)
