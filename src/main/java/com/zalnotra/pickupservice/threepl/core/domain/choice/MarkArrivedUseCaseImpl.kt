/*
 * Records an arrival for a batch, skipping the call when the repository already reports one,
 * otherwise arriving with the current location. Any failure except cancellation is handed to the
 * offline helper, and the queued event id is stored through the repository's other arrive
 * overload.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

internal class MarkArrivedUseCaseImpl @Inject constructor(
    private val stopRepository: StopRepository,
    private val locationHelper: LocationHelper,
    private val offlineHelper: OfflineHelper,
) : MarkArrivedUseCase {
    override suspend fun execute(batchId: String, runsheetId: String, time: Long) {
        try {
            if (!stopRepository.hasArrived(batchId)) {
                stopRepository.arrive(
                    batchId,
                    runsheetId,
                    time,
                    locationHelper.getCurrentLocationImmediately(),
                )
            }
        } catch (e: CancellationException) {
            // Cancellation must be rethrown first, since the broader Throwable catch would
            // otherwise route it to the offline fallback.
            throw e
        } catch (e: Throwable) {
            // Queue the arrival for a later retry and record it locally with the queued event id
            val arrivedEventId = offlineHelper.enqueueArrivedEvent(batchId, runsheetId, time, e)
            // This overload takes no location, and it also runs when hasArrived itself threw.
            stopRepository.arrive(batchId, time, arrivedEventId)
        }
    }
}
