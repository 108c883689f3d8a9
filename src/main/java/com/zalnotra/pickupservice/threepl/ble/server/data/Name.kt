/*
 * Pairs a name with the address of the device that sent it.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class Name(
    val name: String,
    val deviceAddress: String
)
