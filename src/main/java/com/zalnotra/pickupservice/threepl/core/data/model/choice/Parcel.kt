/*
 * A parcel, identified by tracking and order number, with its ParcelAction.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class Parcel(
    val trackingNumber: String,
    val orderNumber: String,
    val action: ParcelAction
)
