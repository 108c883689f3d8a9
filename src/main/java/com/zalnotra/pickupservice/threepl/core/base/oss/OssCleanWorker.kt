/*
 * Runs the repository's clean step once in the background through WorkManager. enqueue schedules a
 * one-time request under a fixed unique name with KEEP, so a call made while that work is pending
 * or running adds nothing. createWork waits for clean to complete and then reports success, while
 * an error from clean makes the work fail.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single

@HiltWorker
class OssCleanWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: OssRepository
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return repository.clean()
            .andThen(Single.just(Result.success()))
    }

    companion object {
        private const val UNIQUE_TAG: String = "OssCleanWorker"

        fun enqueue(workManager: WorkManager) {
            val request = OneTimeWorkRequest.Builder(OssCleanWorker::class.java)
                .build()
            workManager.enqueueUniqueWork(
                UNIQUE_TAG,
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }
}
