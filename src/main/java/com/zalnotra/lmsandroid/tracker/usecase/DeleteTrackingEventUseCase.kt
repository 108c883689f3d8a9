/*
 * Declares deletion of stored events by id, emitting an Int count.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import io.reactivex.Single

interface DeleteTrackingEventUseCase {
    operator fun invoke(ids: List<Long>): Single<Int>
}
