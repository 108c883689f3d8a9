/*
 * Persists report progress through the injected LogDao, keyed by worker id. Each stage method
 * first resolves that worker's row through getOrCreateNewOne, then upserts a copy with the new
 * state, the stage time and the stage's own fields, so fields set by earlier stages stay intact.
 * Cleanup removes every other worker's rows together with their zip files on disk.
 */
package com.zalnotra.lmsandroid.reportproblem.repository

import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.database.LogDao
import com.zalnotra.lmsandroid.reportproblem.database.LogEntity
import com.zalnotra.lmsandroid.reportproblem.model.ReportError
import com.zalnotra.lmsandroid.reportproblem.usecase.ReportProblemFile
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class LogRepositoryImpl @Inject constructor(
    private val logDao: LogDao,
) : LogRepository {

    override fun getLog(workerId: String) = logDao.getLog(workerId)

    /**
     * Deletes each other log's zip file from disk before deleting its row, while the path is still
     * known; rows with a blank zipFile have no file to delete.
     */
    override fun removeAllLogsExcept(workerId: String) = logDao.getAllLogsExcept(workerId)
        .flatMapCompletable {
            Completable.fromCallable {
                it.map { it.zipFile }
                    .filter { it.isNotBlank() }
                    .map { it -> File(it) }
                    .forEach { it.delete() }
                it.forEach {
                    logDao.delete(it)
                }
            }
        }

    /**
     * With no stored row, created("w1", s, 1000) first inserts LogEntity(w1, s, appVersionName)
     * and then upserts its copy with createdAt = 1000, so the row is written twice.
     */
    override fun created(workerId: String, state: String, time: Long) = getOrCreateNewOne(workerId, state)
        .flatMapCompletable {
            Completable.fromCallable { logDao.upsert(it.copy(state = state, createdAt = time)) }
        }

    override fun generated(workerId: String, state: String, time: Long, report: ReportProblemFile) = getOrCreateNewOne(workerId, state)
        .flatMapCompletable {
            // Stores the report's zip path, its original files and its day count together with
            // generatedAt.
            Completable.fromCallable { logDao.upsert(it.copy(state = state, generatedAt = time, zipFile = report.zipFile, originalFiles = report.localFiles, days = report.days)) }
        }

    override fun success(workerId: String, state: String, time: Long, url: String) = getOrCreateNewOne(workerId, state)
        .flatMapCompletable {
            Completable.fromCallable { logDao.upsert(it.copy(state = state, successAt = time, url = url)) }
        }

    override fun failed(workerId: String, state: String, time: Long, error: ReportError) = getOrCreateNewOne(workerId, state)
        .flatMapCompletable {
            Completable.fromCallable {
                // Only an UpstreamError carries a trace id and message; any other error stores
                // empty strings, and null values from an upstream error also become empty.
                val (traceId, errorMessage) = when(error) {
                    is ReportError.UpstreamError -> {
                        error.traceId to error.errorMessage
                    }
                    else -> {
                        "" to ""
                    }
                }
                logDao.upsert(it.copy(state = state, failedAt = time, errorCode = error.code, traceId = traceId ?: "", mtopErrorMessage = errorMessage ?: ""))
            }
        }

    // Returns the stored log for the id, inserting a fresh one when none exists yet.
    private fun getOrCreateNewOne(id: String, state: String) = logDao.getLog(id)
        .flatMap {
            if (it.isEmpty()) {
                val log = LogEntity(
                    workerId = id,
                    state = state,
                    appVersion = ReportProblem.appVersionName,
                )
                Completable.fromCallable { logDao.upsert(log) }
                    .toSingleDefault(log)
            } else {
                // When several rows match the id, only the first one returned is updated.
                Single.just(it.first())
            }
        }
}
