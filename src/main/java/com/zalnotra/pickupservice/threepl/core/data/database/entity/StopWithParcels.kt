/*
 * Batch row joined with every parcel sharing its batchId; the list is empty when none do.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class StopWithParcels(
    @Embedded val batch: BatchEntity,
    @Relation(parentColumn = "batchId", entityColumn = "batchId")
    val parcels: List<ParcelEntity>,
)
