/*
 * Undoes a queued offline arrive by decoding the event's ArrivedPayload and passing its batch id,
 * runsheet id and time to StopRepository.cancelArrive.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker

import com.zalnotra.pickupservice.threepl.core.data.model.event.ArrivedPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository

import javax.inject.Inject

/**
 * Use case for canceling an offline arrive event through the stop repository.
 */
class CancelOfflineArriveUseCase @Inject constructor(
    private val stopRepository: StopRepository
) {
    /**
     * Any exception from decoding the payload or from the repository call reaches the caller
     * unchanged.
     */
    suspend fun execute(event: Event) {
        val payload = ArrivedPayload.fromJson(event.payload)
        stopRepository.cancelArrive(
            payload.batchId,
            payload.runsheetId,
            payload.time
        )
    }
}
