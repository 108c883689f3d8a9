/*
 * Replays a queued offline arrive against StopRepository, decoding the event's ArrivedPayload to
 * get the batch id, the runsheet id and the original time.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.data.model.event.ArrivedPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository

import javax.inject.Inject

/**
 * Use case for syncing an offline arrive event.
 */
class SyncOfflineArriveUseCase @Inject constructor(
    private val stopRepository: StopRepository,
    private val locationHelper: LocationHelper
) {
    /**
     * The location is read when the replay runs, so it shows where the device is at sync time
     * rather than where the arrive took place; decoding and repository errors reach the caller.
     */
    suspend fun execute(event: Event) {
        val payload = ArrivedPayload.fromJson(event.payload)

        // Replays the arrive with the stored time and the current location
        stopRepository.arrive(
            payload.batchId,
            payload.runsheetId,
            payload.time,
            locationHelper.getCurrentLocationImmediately()
        )
    }
}
