/*
 * Builds TrackingData records in the shape AddTrackingEventUseCase accepts, and both overloads
 * leave sessionId and screenName empty. The typed overload builds its payload from the event's
 * scenario, screenshot reference and type. The plain overload passes the given map through
 * unchanged.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.model.TrackingEventData
import com.zalnotra.lmsandroid.tracker.model.TrackingExtraInfo
import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCase.TrackingData
import javax.inject.Inject

internal class BuildTrackingDataUseCaseImpl @Inject constructor() : BuildTrackingDataUseCase {
    override fun invoke(trackingEventData: TrackingEventData, extraInfo: TrackingExtraInfo?) =
        TrackingData(
            module = trackingEventData.appName.value,
            sessionId = "",
            eventName = trackingEventData.eventName.value,
            screenName = "",
            payload = buildPayload(trackingEventData, extraInfo)
        )

    override fun invoke(
        module: String,
        eventName: String,
        additionalInfo: Map<String, String>
    ): TrackingData = TrackingData(
        module = module,
        sessionId = "",
        eventName = eventName,
        screenName = "",
        payload = additionalInfo
    )

    /**
     * Extra info is added after the three fixed keys, so its own scenario, screen or eventType
     * entries replace the fixed values. Null extra info adds nothing.
     */
    private fun buildPayload(trackingEventData: TrackingEventData, extraInfo: TrackingExtraInfo?): Map<String, String> =
        mapOf(
            "scenario" to trackingEventData.appScenario.value,
            "screen" to trackingEventData.appScreenshotRef.value,
            "eventType" to trackingEventData.eventType.value
        ) + (extraInfo?.buildPayload() ?: emptyMap())
}
