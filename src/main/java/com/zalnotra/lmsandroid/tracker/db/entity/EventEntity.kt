package com.zalnotra.lmsandroid.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EVENT")
internal data class EventEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    val sessionId: String,
    val eventName: String,
    val screenName: String,
    val module: String,
    val time: Long,
    val payload: Map<String, String>? = null,
    val priority: Int = 2,
    val version: Int = 1
)
