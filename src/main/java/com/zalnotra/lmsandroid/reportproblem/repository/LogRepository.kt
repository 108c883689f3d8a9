/*
 * Declares the store that tracks a problem report's progress for each worker id. Reads return a
 * Single of the matching log rows. Each stage method records that stage's state and timestamp,
 * plus any stage data, as a Completable.
 */
package com.zalnotra.lmsandroid.reportproblem.repository

import com.zalnotra.lmsandroid.reportproblem.database.LogEntity
import com.zalnotra.lmsandroid.reportproblem.model.ReportError
import com.zalnotra.lmsandroid.reportproblem.usecase.ReportProblemFile
import io.reactivex.Completable
import io.reactivex.Single

interface LogRepository {
    fun getLog(workerId: String): Single<List<LogEntity>>
    fun removeAllLogsExcept(workerId: String): Completable

    fun created(workerId: String, state: String, time: Long): Completable
    fun generated(workerId: String, state: String, time: Long, report: ReportProblemFile): Completable
    fun success(workerId: String, state: String, time: Long, url: String): Completable
    fun failed(workerId: String, state: String, time: Long, error: ReportError): Completable
}
