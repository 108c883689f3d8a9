/*
 * Binds the two use-case interfaces to their implementations in the application-wide component, so
 * anything that injects GetLogFileUseCase or UploadReportProblemLogUseCase receives the Impl class
 * that Dagger constructs.
 */
package com.zalnotra.lmsandroid.reportproblem.di

import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCase
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCaseImpl
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCase
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UseCaseModule {

    /**
     * The binding itself is unscoped, so whether one instance is shared depends on the Impl
     * class's own scope annotation.
     */
    @Binds
    abstract fun bindUploadReportProblemLogUseCase(
        uploadReportProblemLogUseCase: UploadReportProblemLogUseCaseImpl,
    ): UploadReportProblemLogUseCase

    @Binds
    abstract fun bindGetLogFileUseCase(
        getLogFileUseCase: GetLogFileUseCaseImpl
    ): GetLogFileUseCase
}
