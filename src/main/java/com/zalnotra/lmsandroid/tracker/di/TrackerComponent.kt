/*
 * Builds a singleton Dagger graph from the context module and the delegate module, and injects
 * members into the tracker and the sync worker.
 */
package com.zalnotra.lmsandroid.tracker.di

import com.zalnotra.lmsandroid.tracker.Tracker
import com.zalnotra.lmsandroid.tracker.workmanager.SyncTrackingEventWorker

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        TrackerModule::class,
        TrackerDelegateModule::class
    ]
)
internal interface TrackerComponent {
    /**
     * Both objects are created outside Dagger, so inject must run before their injected fields are
     * used.
     */
    fun inject(tracker: Tracker)
    fun inject(worker: SyncTrackingEventWorker)
}
