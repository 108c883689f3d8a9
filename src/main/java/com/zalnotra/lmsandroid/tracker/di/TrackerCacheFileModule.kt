package com.zalnotra.lmsandroid.tracker.di

import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFile
import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFileImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class TrackerCacheFileModule {
    // This explicitly tell Dagger how to create and inject
    // TrackerCacheFileImpl to TrackerCacheFile
    @Binds
    abstract fun trackerCacheFile(uc: TrackerCacheFileImpl): TrackerCacheFile
}
