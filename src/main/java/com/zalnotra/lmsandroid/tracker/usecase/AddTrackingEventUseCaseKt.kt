/*
 * Maps tracking records to database entities and merges each payload with shared info and a
 * track_time entry.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity
import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCase.TrackingData

internal fun List<TrackingData>.toEntity(currentTime: Long, extraInfo: Map<String, String>): List<EventEntity> =
    mapTo(ArrayList(this.size)) { data ->
        EventEntity(
            sessionId = data.sessionId,
            eventName = data.eventName,
            screenName = data.screenName,
            module = data.module,
            time = currentTime,
            payload = if (data.payload != null) {
                // Map plus keeps the right-hand value when keys repeat. So payload {a=1} with
                // extraInfo {a=2} gives a=2, and track_time always wins over both maps.
                data.payload + extraInfo + mapOf("track_time" to currentTime.toString())
            } else extraInfo + mapOf("track_time" to currentTime.toString())
        )
    }
