/*
 * Queued sync event; a new one gets a random UUID, Waiting status, zero retries and the current
 * time as both time and lastModified.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.event

import java.util.UUID

data class Event(
    val id: String = UUID.randomUUID().toString(),
    val type: EventType,
    val payload: String,
    val status: EventStatus = EventStatus.Waiting,
    val time: Long = System.currentTimeMillis(),
    val lastModified: Long = System.currentTimeMillis(),
    val batchId: String,
    val error: String = "",
    val retry: Int = 0,
)
