/*
 * Reads tracking events from the event repository and copies each record, field by field, into the
 * use case's own TrackingData type.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.repository.EventRepository

import io.reactivex.Single

import javax.inject.Inject

class GetTrackingEventUseCaseImpl @Inject constructor(
    private val repo: EventRepository
) : GetTrackingEventUseCase {
    override fun invoke(): Single<List<GetTrackingEventUseCase.TrackingData>> {
        // The outer map transforms the emitted list, and the inner map converts each element, so
        // the result keeps the same order and length.
        return repo.getTrackingEvent().map {
            it.map {
                GetTrackingEventUseCase.TrackingData(
                    id = it.id,
                    module = it.module,
                    eventName = it.eventName,
                    time = it.time,
                    payload = it.payload
                )
            }
        }
    }
}
