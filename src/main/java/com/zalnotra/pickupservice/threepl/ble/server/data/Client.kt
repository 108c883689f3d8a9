/*
 * Holds one connected client's name and device address as plain data.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class Client(
    val name: String,
    val address: String
)
