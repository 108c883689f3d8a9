/*
 * Stamps a batch of events with one shared time and general info, converts them to entities, and
 * stores them through the repository.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.repository.EventRepository
import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCase.TrackingData
import com.zalnotra.lmsandroid.tracker.util.GeneralInfo
import javax.inject.Inject

internal class AddTrackingEventUseCaseImpl @Inject constructor(
    private val generalInfo: GeneralInfo,
    private val repo: EventRepository
) : AddTrackingEventUseCase {
    override suspend operator fun invoke(events: List<TrackingData>) {
        // The time is read once, so every event in the batch gets the same time and track_time.
        val currentTime = System.currentTimeMillis()
        val extraInfo = generalInfo.get()
        val entries = events.toEntity(currentTime, extraInfo)
        repo.addTrackingEvent(entries)
    }
}
