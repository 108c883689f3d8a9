/*
 * Declares deletion of a named cache file, reporting the outcome as a boolean.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import io.reactivex.Single

interface DeleteCsvFileUseCase {
    operator fun invoke(fileName: String): Single<Boolean>
}
