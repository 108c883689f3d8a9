/*
 * Provides the Room database, its event DAO and the tracker API to the graph; the database and the
 * API are singletons, while the DAO is requested anew from that single database.
 */
package com.zalnotra.lmsandroid.tracker.di

import android.content.Context

import com.zalnotra.lmsandroid.tracker.api.TrackerApi
import com.zalnotra.lmsandroid.tracker.db.TrackerDatabase
import com.zalnotra.lmsandroid.tracker.db.dao.EventDao

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class TrackerPersistenceModule {
    /**
     * Gets the application-qualified context from the context-providing module.
     */
    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): TrackerDatabase = TrackerDatabase.getDatabase(context)

    /**
     * Unscoped, so each injection calls eventDao() again on the same database.
     */
    @Provides
    fun eventDao(database: TrackerDatabase): EventDao = database.eventDao()

    @Provides
    @Singleton
    fun trackerApi() : TrackerApi = TrackerApi.instance()
}
