/*
 * Declares removal of an exported file together with its stored events.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import io.reactivex.Single

interface CleanUpEventsUseCase {
    fun execute(fileName: String, eventIds: List<Long>): Single<Boolean>
}
