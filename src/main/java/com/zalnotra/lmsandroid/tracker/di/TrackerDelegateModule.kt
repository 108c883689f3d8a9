/*
 * Bundles the persistence, use-case, repository and cache-file modules under one includable
 * module.
 */
package com.zalnotra.lmsandroid.tracker.di

import dagger.Module

@Module(
    includes = [
        TrackerPersistenceModule::class,
        TrackerUseCaseModule::class,
        TrackerRepositoryModule::class,
        TrackerCacheFileModule::class
    ]
)
interface TrackerDelegateModule
