/*
 * FTS4 full-text index over extId and normalized name and address, with content drawn from the
 * batch table.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Entity
import androidx.room.Fts4

@Fts4(contentEntity = BatchEntity::class)
@Entity(tableName = "batch_fts")
data class BatchEntityFTS(
    val extId: String,
    val normalizedName: String,
    val normalizedAddress: String,
)
