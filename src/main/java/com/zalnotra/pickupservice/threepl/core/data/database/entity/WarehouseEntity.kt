/*
 * Room table with one row per runsheet id; every timestamp defaults to -1L and arrivedOfflineId to
 * an empty string until a row is written with real values.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "warehouse")
data class WarehouseEntity(
    @PrimaryKey val runsheetId: String = "",
    val accountId: String = "",
    val timeInit: Long = -1L,
    val timeSubmit: Long = -1L,
    val arrivedOfflineId: String = "",
    val timeSyncArrivedWarehouse: Long = -1L,
    val timeSyncStartWarehouse: Long = -1L,
    val timeSyncFinishWarehouse: Long = -1L,
)
