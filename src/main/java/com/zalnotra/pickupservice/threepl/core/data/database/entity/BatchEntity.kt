/*
 * Room table row for one batch, linked to a runsheet row through runsheetId, with indexes for
 * lookup by runsheet, stop, name, and name plus address together.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The cascade rule makes deleting a runsheet also delete all of its batches, so no batch is left
 * pointing at a missing runsheet.
 */
@Entity(
    tableName = "batch",
    foreignKeys = [
        ForeignKey(
            entity = RunsheetEntity::class,
            parentColumns = ["runsheetId"],
            childColumns = ["runsheetId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("runsheetId"),
        Index("stopId"),
        Index("normalizedName"),
        Index("normalizedName", "normalizedAddress"),
    ]
)
/**
 * updatedAt is the only field without a default value, so every constructor call must supply it.
 */
data class BatchEntity(
    @PrimaryKey val batchId: String = "",
    val stopId: String = "",
    val extId: String = "",
    val address: String = "",
    val name: String = "",
    val phone: String = "",
    val timeslot: String = "",
    val contactPhoneId: String = "",
    val contactWarehouseId: String = "",
    val geo: String = "",
    val opsHours: String = "",
    val type: String = "",
    val updatedAt: Long,
    val warehousePhone: String = "",
    val runsheetId: String = "",
    val normalizedName: String = "",
    val normalizedAddress: String = "",
    val syncStatus: String = "",
)
