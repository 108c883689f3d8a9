/*
 * Room table holding at most one pickup outcome per parcel, keyed by the parcel's tracking number;
 * deleting the parcel cascades here, and skipReason stays null unless set.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "pickup_details",
    foreignKeys = [
        ForeignKey(
            entity = ParcelEntity::class,
            parentColumns = ["trackingNumber"],
            childColumns = ["trackingNumber"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class PickupDetailsEntity(
    @PrimaryKey val trackingNumber: String = "",
    val status: String = "",
    val skipReason: String? = null,
    val completedTime: Long = 0L,
    val device: String = "",
)
