package com.zalnotra.lmsandroid.tracker.di

import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFile
import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFileImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class TrackerCacheFileModule {
    // This explicitly tell Dagger how to create and inject
    // TrackerCacheFileImpl to TrackerCacheFile
    @Binds
    abstract fun trackerCacheFile(uc: TrackerCacheFileImpl): TrackerCacheFile
}
