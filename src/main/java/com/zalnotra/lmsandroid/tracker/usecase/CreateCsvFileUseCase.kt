/*
 * Declares writing events to a named CSV file, returning its path and the ids written.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.usecase.GetTrackingEventUseCase.TrackingData
import io.reactivex.Single

interface CreateCsvFileUseCase {
    operator fun invoke(fileName: String, events: List<TrackingData>): Single<Pair<String, List<Long>>>
}
