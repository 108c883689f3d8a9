/*
 * Backs OSS lookups with a local table keyed by file path and business type. getRemote uploads
 * through Uploader. On success it upserts a record, and on failure it upserts an error-marked
 * record and still fails. syncQueue replays queued records younger than two weeks through
 * getRemote, and clean deletes records at least two weeks old, so the two age checks never
 * overlap.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.repository

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao
import com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity
import com.zalnotra.pickupservice.threepl.core.base.oss.external.Uploader
import com.zalnotra.pickupservice.threepl.core.base.oss.model.OssResult
import com.zalnotra.pickupservice.threepl.core.base.oss.model.toOss
import com.zalnotra.pickupservice.threepl.core.base.oss.model.toOssEntity
import com.zalnotra.pickupservice.threepl.core.base.utils.formatTime

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class OssRepositoryImpl @Inject constructor(
    private val dao: OssDao,
    private val uploader: Uploader
) : OssRepository {

    /**
     * A missing row does not fail: it yields the path with an empty object key instead.
     */
    override fun getLocal(filePath: String, bizType: String): Single<OssResult> =
        Single
            .fromCallable {
                (dao.get(filePath, bizType)?.toOss()) ?: OssResult(filePath = filePath, ossObjectKey = "")
            }

    override fun getRemote(filePath: String, bizType: String, note: String) =
        Completable.fromAction {
            LexLog.i(
                TAG,
                "[Begin] getRemote | ${formatTime(System.currentTimeMillis(), TIME_PATTERN)} " +
                    "$filePath Note: $note"
            )
        }.andThen(uploader.execute(filePath, bizType))
            .map { it.toOssEntity(filePath, bizType, note) }
            .doOnSuccess {
                // The upserted entity carries a fresh timestamp, so a successful upload restarts
                // its age for syncQueue and clean.
                dao.upsert(it)
                LexLog.i(TAG, "[End] getRemote $filePath")
            }
            .doOnError { e: Throwable ->
                val entity = dao.get(filePath, bizType) ?: OssEntity(
                    filePath = filePath,
                    bizType = bizType,
                    note = note)

                // Copying an existing row keeps its object key and time, and only the error text
                // changes. The error is not swallowed here, so the caller's Single still fails.
                dao.upsert(entity.copy(error = e.toString()))
                LexLog.e(TAG, "[End] getRemote $filePath Error: $e")
            }.map { it.toOss() }

    override fun syncQueue(): Completable {
        return Completable.fromCallable {
            // Entries run oldest first, one upload at a time, and blockingAwait holds the
            // subscribing thread for each. getRemote records a failure, which is then swallowed so
            // later entries still run.
            dao.getQueue()
                .filter { (System.currentTimeMillis() - it.time) < TWO_WEEKS }
                .sortedBy { it.time }
                .forEach { entity ->
                    getRemote(entity.filePath, entity.bizType, entity.note)
                        .ignoreElement()
                        .onErrorComplete()
                        .blockingAwait()
                }
        }
    }

    /**
     * The age check is inclusive here: with TWO_WEEKS = 1,209,600,000 ms, a row exactly that old
     * is deleted, while syncQueue's strict check already skips it.
     */
    override fun clean() =
        Completable.fromCallable {
            dao.getAll()
                .filter { (System.currentTimeMillis() - it.time) >= TWO_WEEKS }
                .forEach {
                    LexLog.i(TAG, "[Clean] delete ${formatTime(it.time, TIME_PATTERN)} " +
                        "| ${it.filePath}")
                    dao.delete(it)
                }
        }

    /**
     * Only reads: it logs every row oldest first with its note and error.
     */
    override fun dump() =
        Completable.fromCallable {
            LexLog.i(TAG, "[Begin Dump]---------")
            dao.getAll()
                .sortedBy { it.time }
                .forEach {
                    LexLog.i(TAG, "${formatTime(it.time, TIME_PATTERN)} | ${it.filePath} | " +
                        "Note: ${it.note} | Error: ${it.error}")
                }
            LexLog.i(TAG, "[End Dump]-----------")
        }

    companion object {
        private const val TAG = "OssRepository"
        private const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

        // records older than this are no longer re-synced and get cleaned up
        private const val TWO_WEEKS = (1000L * 60 * 60 * 24 * 14)
    }

}
