/*
 * Room entity holding one details row per batch, keyed by batchId, which must reference an
 * existing batch row; deleting that batch cascades to this row.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
  tableName = "batch_details",
  foreignKeys = [
    ForeignKey(
      entity = BatchEntity::class,
      parentColumns = ["batchId"],
      childColumns = ["batchId"],
      onDelete = ForeignKey.CASCADE
    )
  ],
)
/**
 * Times default to -1L rather than null, so readers test against -1L to tell whether a time was
 * recorded.
 */
data class BatchDetailsEntity(
  @PrimaryKey @NonNull val batchId: String = "",
  val pickupCount: Int = 0,
  val skipCount: Int = 0,
  val arrivedTime: Long = -1L,
  val arrivedOfflineId: String = "",
  val completedTime: Long = -1L,
  val completedOfflineId: String = "",
  val skippedTime: Long = -1L,
  val skippedOfflineId: String = "",

  // filenames
  val skipFilename: String = "",
  val completedFilename: String = "",
)
