/*
 * Room table row for an event tied to a batch and an account, with a retry count that starts at
 * zero.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "event")
data class EventEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),

    val type: String = "",
    val payload: String = "",
    val status: String = "",
    val batchId: String = "",

    val retry: Int = 0,
    val time: Long = 0,
    val lastModified: Long = 0,
    val error: String = "",
    val accountId: String = "",
)
