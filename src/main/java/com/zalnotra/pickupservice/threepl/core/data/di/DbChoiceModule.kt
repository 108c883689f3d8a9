/*
 * Hilt module giving the whole app one ChoiceDatabase, built from the application context, and one
 * instance of each of its eight DAOs. Every DAO provider takes the database as its argument, so
 * Hilt creates the database first and all DAOs come from that same instance. The @Singleton scope
 * keeps each object for the lifetime of the SingletonComponent.
 */
package com.zalnotra.pickupservice.threepl.core.data.di

import android.content.Context
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DbChoiceModule {

    /**
     * Providers sit in a companion object so Hilt can call them without creating the module class.
     */
    companion object {
        @Provides
        @Singleton
        fun provideChoiceDatabase(@ApplicationContext context: Context): ChoiceDatabase =
            ChoiceDatabase.getInstance(context)

        @Provides
        @Singleton
        fun provideRunsheetDao(database: ChoiceDatabase): RunsheetDao = database.runsheetDao()

        /**
         * Hilt binds by return type, not method name, so this provider is what supplies BatchDao,
         * taken from stopDao.
         */
        @Provides
        @Singleton
        fun provideStopDao(database: ChoiceDatabase): BatchDao = database.stopDao()

        @Provides
        @Singleton
        fun provideStopDetailsDao(database: ChoiceDatabase): BatchDetailsDao = database.stopDetailsDao()

        @Provides
        @Singleton
        fun provideParcelDao(database: ChoiceDatabase): ParcelDao = database.parcelDao()

        @Provides
        @Singleton
        fun providePickupDetailsDao(database: ChoiceDatabase): PickupDetailsDao = database.pickupDetailsDao()

        /**
         * Likewise WarehouseDao is served here from runsheetDetailsDao; a second WarehouseDao
         * provider would be a duplicate binding.
         */
        @Provides
        @Singleton
        fun provideRunsheetDetailsDao(database: ChoiceDatabase): WarehouseDao = database.runsheetDetailsDao()

        @Provides
        @Singleton
        fun provideReasonDao(database: ChoiceDatabase): ReasonDao = database.reasonDao()

        @Provides
        @Singleton
        fun provideEventDao(database: ChoiceDatabase): EventDao = database.eventDao()
    }
}
