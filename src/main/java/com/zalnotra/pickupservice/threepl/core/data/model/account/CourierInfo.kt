/*
 * Immutable value holding a courier's id, display name and avatar string.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.account

data class CourierInfo(
    val courierId: String,
    val courierName: String,
    val avatar: String
)
