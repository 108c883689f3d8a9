/*
 * Declares the event store contract: watching events by id, queueing and updating events, reading
 * the pending queue and logging it.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import kotlinx.coroutines.flow.Flow

interface EventRepository {

    fun getFlow(ids: List<String>): Flow<List<Event>>

    suspend fun enqueue(event: Event)

    suspend fun getQueue(): List<Event>

    suspend fun update(event: Event)

    suspend fun dump()
}
