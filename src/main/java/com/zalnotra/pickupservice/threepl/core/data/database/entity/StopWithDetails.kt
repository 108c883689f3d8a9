/*
 * Batch row joined with the details row sharing its batchId, or null when none exists.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class StopWithDetails(
    @Embedded val batch: BatchEntity,
    @Relation(parentColumn = "batchId", entityColumn = "batchId")
    val details: BatchDetailsEntity?,
)
