/*
 * Room table of parcels keyed by tracking number; deleting a batch row cascades to its parcels.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Since trackingNumber is the primary key, one tracking number can sit in only one batch; the
 * paired indices serve lookups within a batch.
 */
@Entity(
    tableName = "parcel",
    foreignKeys = [
        ForeignKey(
            entity = BatchEntity::class,
            parentColumns = ["batchId"],
            childColumns = ["batchId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("batchId"),
        Index("orderNumber"),
        Index("batchId", "trackingNumber"),
        Index("batchId", "orderNumber"),
    ]
)
data class ParcelEntity(
    @PrimaryKey val trackingNumber: String = "",
    val batchId: String = "",
    val orderNumber: String = "",
    val action: String = "",
    val isDG: Boolean = false,
    val priority: Int = 0,
)
