/*
 * Outcome of a pickup request: a success flag plus error text, mirrored by ResponseProto.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class PickupResponse(
    val isSuccess: Boolean,
    val error: String
)
