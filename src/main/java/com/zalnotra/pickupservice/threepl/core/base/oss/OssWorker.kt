/*
 * Runs the repository's queue sync as background work that starts only while a network connection
 * is available. enqueue adds one-time requests under a fixed unique name with APPEND_OR_REPLACE. A
 * new request waits behind any pending one, and if the earlier chain failed or was cancelled, the
 * new request replaces it. The work reports success once the sync completes, and an error fails
 * it.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single

@HiltWorker
class OssWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: OssRepository
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return repository.syncQueue()
            .andThen(Single.just(Result.success()))
    }

    companion object {
        private const val UNIQUE_TAG: String = "OssWorker"

        fun enqueue(workManager: WorkManager) {
            val request = OneTimeWorkRequest.Builder(OssWorker::class.java)
                .setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            // Appending adds each request as a later sync after the current one instead of
            // dropping it.
            workManager.enqueueUniqueWork(
                UNIQUE_TAG,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }
}
