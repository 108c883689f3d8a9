/*
 * Declares two ways to build a TrackingData record: from typed event data with optional extra
 * info, or from a module, an event name and a ready payload map.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.model.TrackingEventData
import com.zalnotra.lmsandroid.tracker.model.TrackingExtraInfo
import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCase.TrackingData

interface BuildTrackingDataUseCase {
    operator fun invoke(trackingEventData: TrackingEventData, extraInfo: TrackingExtraInfo? = null): TrackingData

    operator fun invoke(module: String, eventName: String, additionalInfo: Map<String, String>): TrackingData
}
