package com.zalnotra.pickupservice.threepl.core.base.tracker

interface EventTrackingUseCase {

    /**
     * Tracks [eventName] together with [additionalInfo] key-value pairs.
     */
    suspend fun execute(
        eventName: String,
        additionalInfo: Map<String, String> = emptyMap()
    )
}
