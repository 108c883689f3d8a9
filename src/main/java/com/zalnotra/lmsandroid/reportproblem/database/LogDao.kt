/*
 * Room queries on the logs table that return RxJava Singles: either the rows for one workerId or
 * every row except that workerId.
 */
package com.zalnotra.lmsandroid.reportproblem.database

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class LogDao : BaseDao<LogEntity>() {
    @Query("SELECT * FROM logs WHERE workerId = :workerId")
    abstract fun getLog(workerId: String): Single<List<LogEntity>>

    @Query("SELECT * FROM logs WHERE workerId != :workerId")
    abstract fun getAllLogsExcept(workerId: String): Single<List<LogEntity>>
}
