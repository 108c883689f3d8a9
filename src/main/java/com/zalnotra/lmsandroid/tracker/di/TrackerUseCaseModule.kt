package com.zalnotra.lmsandroid.tracker.di

import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCase
import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCaseImpl
import com.zalnotra.lmsandroid.tracker.usecase.BuildTrackingDataUseCase
import com.zalnotra.lmsandroid.tracker.usecase.BuildTrackingDataUseCaseImpl
import com.zalnotra.lmsandroid.tracker.usecase.CleanUpEventsUseCase
import com.zalnotra.lmsandroid.tracker.usecase.CleanUpEventsUseCaseImpl
import com.zalnotra.lmsandroid.tracker.usecase.CreateCsvFileUseCase
import com.zalnotra.lmsandroid.tracker.usecase.CreateCsvFileUseCaseImpl
import com.zalnotra.lmsandroid.tracker.usecase.DeleteCsvFileUseCase
import com.zalnotra.lmsandroid.tracker.usecase.DeleteCsvFileUseCaseImpl
import com.zalnotra.lmsandroid.tracker.usecase.DeleteTrackingEventUseCase
import com.zalnotra.lmsandroid.tracker.usecase.DeleteTrackingEventUseCaseImpl
import com.zalnotra.lmsandroid.tracker.usecase.GetTrackingEventUseCase
import com.zalnotra.lmsandroid.tracker.usecase.GetTrackingEventUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class TrackerUseCaseModule {
    // This explicitly tell Dagger how to create and inject
    // AddTrackingEventUseCaseImpl to AddTrackingEventUseCase
    @Binds
    abstract fun addTrackingEventUseCase(uc: AddTrackingEventUseCaseImpl): AddTrackingEventUseCase

    // This explicitly tell Dagger how to create and inject
    // GetTrackingEventUseCaseImpl to GetTrackingEventUseCase
    @Binds
    abstract fun getTrackingEventUseCase(uc: GetTrackingEventUseCaseImpl): GetTrackingEventUseCase

    // This explicitly tell Dagger how to create and inject
    // BuildTrackingDataUseCaseImpl to BuildTrackingDataUseCase
    @Binds
    abstract fun buildTrackingDataUseCase(uc: BuildTrackingDataUseCaseImpl): BuildTrackingDataUseCase

    // This explicitly tell Dagger how to create and inject
    // DeleteTrackingEventUseCaseImpl to DeleteTrackingEventUseCase
    @Binds
    abstract fun deleteTrackingEventUseCase(uc: DeleteTrackingEventUseCaseImpl): DeleteTrackingEventUseCase

    // This explicitly tell Dagger how to create and inject
    // CleanUpEventsUseCaseImpl to CleanUpEventsUseCase
    @Binds
    abstract fun cleanUpEventUseCase(uc: CleanUpEventsUseCaseImpl): CleanUpEventsUseCase

    // This explicitly tell Dagger how to create and inject
    // CreateCsvFileUseCaseImpl to CreateCsvFileUseCase
    @Binds
    abstract fun createCsvFileUseCase(uc: CreateCsvFileUseCaseImpl): CreateCsvFileUseCase

    // This explicitly tell Dagger how to create and inject
    // DeleteCsvFileUseCaseImpl to DeleteCsvFileUseCase
    @Binds
    abstract fun deleteCsvFileUseCase(uc: DeleteCsvFileUseCaseImpl): DeleteCsvFileUseCase
}
