/*
 * Parcel joined with the pickup details row of the same tracking number, or null when none exists.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ParcelWithPickupDetails(
    @Embedded val parcel: ParcelEntity,
    @Relation(parentColumn = "trackingNumber", entityColumn = "trackingNumber")
    val details: PickupDetailsEntity?,
)
