/*
 * Deletes the named cache file when subscribed, and turns any exception into false instead of an
 * error.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFile
import io.reactivex.Single
import javax.inject.Inject

internal class DeleteCsvFileUseCaseImpl @Inject constructor(
    private val eventCacheFile: TrackerCacheFile
) : DeleteCsvFileUseCase {
    override fun invoke(fileName: String): Single<Boolean> {
        return Single.fromCallable {
            return@fromCallable try {
                eventCacheFile.delete(fileName)
                // True only means the delete call returned without throwing.
                true
            } catch (e: Exception) {
                false
            }
        }
    }

}
