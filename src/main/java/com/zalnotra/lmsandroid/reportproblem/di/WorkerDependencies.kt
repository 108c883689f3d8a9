/*
 * Hilt entry point that exposes the log repository and both use cases from the singleton
 * component, so code outside Hilt's own injection, such as WorkerComponent, can pull them from the
 * application graph.
 */
package com.zalnotra.lmsandroid.reportproblem.di

import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCase
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkerDependencies {
    fun logRepository(): LogRepository
    val logFileUseCase: GetLogFileUseCase
    fun uploadReportProblemLogUseCase(): UploadReportProblemLogUseCase
}
