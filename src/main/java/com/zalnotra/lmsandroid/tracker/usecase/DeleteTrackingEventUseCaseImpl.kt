/*
 * Deletes stored tracking events by their ids through the event repository and passes on the Int
 * that the repository's Single emits.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.repository.EventRepository

import io.reactivex.Single

import javax.inject.Inject

class DeleteTrackingEventUseCaseImpl @Inject constructor(
    private val repo: EventRepository
) : DeleteTrackingEventUseCase {
    override fun invoke(ids: List<Long>): Single<Int> {
        return repo.deleteTrackingEvent(ids)
    }
}
