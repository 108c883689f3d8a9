/*
 * Declares storage for tracking events: a suspending batch insert, plus Rx reads and deletes by
 * id.
 */
package com.zalnotra.lmsandroid.tracker.repository

import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity
import io.reactivex.Single

interface EventRepository {
    suspend fun addTrackingEvent(eventEntities: List<EventEntity>)

    fun getTrackingEvent(): Single<List<EventEntity>>

    fun deleteTrackingEvent(ids: List<Long>): Single<Int>
}
