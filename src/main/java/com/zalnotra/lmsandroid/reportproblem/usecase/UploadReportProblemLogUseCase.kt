/*
 * Contract for uploading a log file and notifying the report service with its metadata.
 */
package com.zalnotra.lmsandroid.reportproblem.usecase

import io.reactivex.Single

interface UploadReportProblemLogUseCase {
    /**
     * Implementations return outcomes as UploadLogResult values; waitForResponse defaults to true.
     */
    fun execute(
        filePath: String,
        bizType: String,
        createdAt: Long,
        generatedAt: Long,
        days: String,
        description: String,
        waitForResponse: Boolean = true,
        photoOSSObjectKeys: List<String>,
        appVersion: String,
        userId: String,
        userName: String,
        app: String,
        hub: String,
        courierId: String,
        fleet: String
    ): Single<UploadLogResult>
}
