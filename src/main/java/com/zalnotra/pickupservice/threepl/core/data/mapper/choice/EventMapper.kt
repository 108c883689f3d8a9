/*
 * Converts in both directions between the stored EventEntity row and the Event domain model. It
 * implements neither Mapper nor suspend, so callers can use it outside coroutines. Type and status
 * are stored in their raw form and become typed values only in the Event.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.choice

import com.zalnotra.pickupservice.threepl.core.data.database.entity.EventEntity
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventType
import javax.inject.Inject

class EventMapper @Inject constructor() {

    /**
     * The raw type and status are resolved through EventType.parse and EventStatus.parse; every
     * other field is copied unchanged.
     */
    fun map(from: EventEntity): Event {
        return with(from)
        {
            Event(
                id = id,
                type = EventType.parse(type),
                payload = payload,
                status = EventStatus.parse(status),
                time = time,
                lastModified = lastModified,
                batchId = batchId,
                error = error,
                retry = retry
            )
        }
    }

    /**
     * Writes the typed type and status back through their value properties so that the entity
     * holds the raw form read by the other overload.
     */
    fun map(from: Event): EventEntity {
        return with(from)
        {
            EventEntity(
                id = id,
                type = type.value,
                payload = payload,
                status = status.value,
                batchId = batchId,
                retry = retry,
                time = time,
                lastModified = lastModified,
                error = error
            )
        }
    }
}
