package com.zalnotra.lmsandroid.tracker.di

import com.zalnotra.lmsandroid.tracker.repository.EventRepository
import com.zalnotra.lmsandroid.tracker.repository.EventRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class TrackerRepositoryModule {
    // This explicitly tell Dagger how to create and inject
    // EventRepositoryImpl to EventRepository
    @Binds
    abstract fun eventRepositoryImpl(repo: EventRepositoryImpl): EventRepository
}
