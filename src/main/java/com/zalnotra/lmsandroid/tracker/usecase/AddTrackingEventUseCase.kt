/*
 * Declares the entry point that records a batch of tracking events, and the plain event record it
 * accepts.
 */
package com.zalnotra.lmsandroid.tracker.usecase

interface AddTrackingEventUseCase {
    suspend operator fun invoke(events: List<TrackingData>)

    data class TrackingData(
        val module: String,
        val sessionId: String,
        val eventName: String,
        val screenName: String,
        val payload: Map<String, String>? = null
    )
}
