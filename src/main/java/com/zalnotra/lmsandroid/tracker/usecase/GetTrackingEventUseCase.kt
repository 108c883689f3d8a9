/*
 * Declares the contract for reading stored tracking events as one Single list of TrackingData
 * records, whose payload may be null.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import io.reactivex.Single

interface GetTrackingEventUseCase {

    operator fun invoke(): Single<List<TrackingData>>

    data class TrackingData(
        val id: Long,
        val module: String,
        val eventName: String,
        val time: Long,
        val payload: Map<String, String>? = null
    )
}
