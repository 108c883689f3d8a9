/*
 * Room table, one row per runsheet id, with status, account and updatedAt defaulting to 0L.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "runsheet")
data class RunsheetEntity(
    @PrimaryKey val runsheetId: String = "",
    val status: String = "",
    val updatedAt: Long = 0L,
    val accountId: String = "",
)
