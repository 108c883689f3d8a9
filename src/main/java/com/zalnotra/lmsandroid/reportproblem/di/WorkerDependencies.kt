package com.zalnotra.lmsandroid.reportproblem.di

import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCase
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCase

interface WorkerDependencies {
    fun logRepository(): LogRepository
    val logFileUseCase: GetLogFileUseCase
    fun uploadReportProblemLogUseCase(): UploadReportProblemLogUseCase
}
