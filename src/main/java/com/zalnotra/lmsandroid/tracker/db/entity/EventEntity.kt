package com.zalnotra.lmsandroid.tracker.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnotra.lmsandroid.tracker.db.TableName

/**
 * Room cannot store a Map on its own, so the nullable payload needs a registered type converter;
 * priority defaults to 2 and version to 1.
 */
@Entity(tableName = TableName.TABLE_EVENT)
data class EventEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "event_name") val eventName: String,
    @ColumnInfo(name = "screen_name") val screenName: String,
    val module: String,
    @ColumnInfo(name = "track_time") val time: Long,
    val payload: Map<String, String>? = null,
    val priority: Int = 2,
    val version: Int = 1
)
