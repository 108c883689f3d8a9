/*
 * Uploads a file by first asking the repository for a stored result, and calls the remote upload
 * only when that result has a blank object key. Creating an instance schedules the clean worker. A
 * failed remote upload schedules the queue sync worker.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss

import com.zalnotra.pickupservice.threepl.core.base.di.IoDispatcher
import com.zalnotra.pickupservice.threepl.core.base.oss.model.OssResult
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepository
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OssHelperImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val repository: OssRepository,
    private val factory: OssFactory,
) : OssHelper {

    /**
     * Runs once per instance, and the KEEP policy stops repeated construction from stacking clean
     * jobs.
     */
    init {
        OssCleanWorker.enqueue(factory.workManager())
    }

    override suspend fun upload(
        filePath: String,
        bizType: String,
        note: String,
    ): OssResult {
        // blockingGet runs on the injected dispatcher, so the caller's thread is not blocked, and
        // an error from the Single is thrown from here.
        return withContext(dispatcher) {
            rxUpload(filePath, bizType, note)
                .blockingGet()
        }
    }

    override fun rxUpload(
        filePath: String,
        bizType: String,
        note: String
    ): Single<OssResult> {
        return repository
            .getLocal(filePath, bizType)
            .flatMap {
                // A non-blank object key is returned as it is, with no network call.
                if (it.ossObjectKey.isNotBlank()) {
                    Single.just(it)
                } else {
                    repository
                        .getRemote(filePath, bizType, note)
                        .doOnError {
                            // Only the remote branch schedules the sync worker, and the error
                            // still reaches the caller.
                            retryLater()
                        }
                }
            }
    }

    internal fun retryLater() {
        OssWorker.enqueue(factory.workManager())
    }
}
