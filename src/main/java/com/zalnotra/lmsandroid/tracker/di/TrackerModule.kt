/*
 * Hands the context given at construction to the Dagger graph.
 */
package com.zalnotra.lmsandroid.tracker.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
internal class TrackerModule(
    private val context: Context
) {
    /**
     * Provides the application context, not the passed context, so singletons keeping it hold no
     * shorter-lived context.
     */
    @Provides
    @ApplicationContext
    fun context(): Context = context.applicationContext
}
