/*
 * Wires the Oss storage stack into the singleton graph: one database instance, a DAO taken from
 * that database, and singleton repository and helper implementations bound to their interfaces.
 * The DAO provider takes the database as a parameter, so Hilt creates the database first.
 */
package com.zalnotra.pickupservice.threepl.core.base.di

import android.content.Context
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelperImpl
import com.zalnotra.pickupservice.threepl.core.base.oss.database.OssDatabase
import com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepository
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OssModule {

    @Binds
    @Singleton
    abstract fun bindOssRepository(impl: OssRepositoryImpl): OssRepository

    @Binds
    @Singleton
    abstract fun bindOssHelper(impl: OssHelperImpl): OssHelper

    companion object {
        @Provides
        @Singleton
        fun provideOssDatabase(@ApplicationContext context: Context): OssDatabase {
            // Wraps the database's own getInstance with the application context, and @Singleton
            // also caches the result in the graph.
            return OssDatabase.getInstance(context)
        }

        @Provides
        @Singleton
        fun provideOssDao(database: OssDatabase): OssDao {
            // Every DAO injection shares this one object, which comes from the single database.
            return database.ossDao()
        }
    }
}
