/*
 * Tracking number paired with whether that parcel has been picked.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class ParcelWithStatus(
    val trackingNumber: String,
    val isPicked: Boolean
)
