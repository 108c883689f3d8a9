/*
 * Room entity for the logs table with one row per workerId, holding a state string, four
 * timestamps, a version, url, zip path, file and day lists, and error fields; every column except
 * workerId has a default, so a row can be built from workerId alone.
 */
package com.zalnotra.lmsandroid.reportproblem.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * workerId is the primary key, so BaseDao.upsert replaces the row that has the same workerId
 * rather than adding a second one.
 */
@Entity(tableName = "logs")
data class LogEntity(
    @PrimaryKey @ColumnInfo(name = "workerId") val workerId: String,
    @ColumnInfo(name = "state") val state: String = "",
    @ColumnInfo(name = "createdAt") val createdAt: Long = 0L,
    @ColumnInfo(name = "generatedAt") val generatedAt: Long = 0L,
    @ColumnInfo(name = "successAt") val successAt: Long = 0L,
    @ColumnInfo(name = "failedAt") val failedAt: Long = 0L,
    @ColumnInfo(name = "appVersion") val appVersion: String = "",
    @ColumnInfo(name = "url") val url: String = "",
    @ColumnInfo(name = "zipFile") val zipFile: String = "",
    @ColumnInfo(name = "originalFiles") val originalFiles: List<String> = listOf(),
    @ColumnInfo(name = "days") val days: List<String> = listOf(),
    @ColumnInfo(name = "errorCode") val errorCode: String = "",
    @ColumnInfo(name = "traceId") val traceId: String = "",
    @ColumnInfo(name = "mtopErrorMessage") val mtopErrorMessage: String = ""
) {
    /**
     * Prints every column; the list fields appear in List.toString form, not the JSON text that
     * LogConverter stores.
     */
    override fun toString(): String {
        return "LogEntity(workerId='$workerId', state='$state', createdAt=$createdAt, generatedAt=$generatedAt, " +
            "successAt=$successAt, failedAt=$failedAt, appVersion='$appVersion', url='$url', zipFile='$zipFile', " +
            "originalFiles=$originalFiles, days=$days, errorCode='$errorCode', traceId='$traceId', " +
            "mtopErrorMessage='$mtopErrorMessage')"
    }
}
