/*
 * Deletes the CSV file first, then the listed events, and reports true only when more than zero
 * event rows were removed.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import io.reactivex.Single
import javax.inject.Inject

internal class CleanUpEventsUseCaseImpl @Inject constructor(
    private val deleteCsvFileUseCase: DeleteCsvFileUseCase,
    private val deleteTrackingEventUseCase: DeleteTrackingEventUseCase
) : CleanUpEventsUseCase {

    override fun execute(fileName: String, eventIds: List<Long>): Single<Boolean> {
        return deleteCsvFileUseCase.invoke(fileName)
            .flatMap {
                // Runs even when the file deletion emitted false, because its result is ignored.
                // Duplicate ids are dropped first.
                deleteTrackingEventUseCase.invoke(eventIds.distinct())
            }
            .map {
                it > 0
            }
    }
}
