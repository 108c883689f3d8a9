/*
 * Hilt module binding each repository interface to its implementation class, so injecting the
 * interface yields the Impl. Every @Binds method takes exactly the implementation and returns the
 * interface; Hilt must be able to construct each Impl itself, for example through an @Inject
 * constructor. The first four bindings are @Singleton and share one instance app-wide, while the
 * last four carry no scope here.
 */
package com.zalnotra.pickupservice.threepl.core.data.di

import com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindEventRepository(impl: EventRepositoryImpl): EventRepository

    @Binds
    @Singleton
    abstract fun bindWarehouseRepository(impl: WarehouseRepositoryImpl): WarehouseRepository

    @Binds
    @Singleton
    abstract fun bindScanRepository(impl: ScanRepositoryImpl): ScanRepository

    @Binds
    @Singleton
    abstract fun bindAppConfigRepository(impl: AppConfigRepositoryImpl): AppConfigRepository

    /**
     * With no scope on the binding, each injection gets whatever the Impl's own scope gives, a new
     * instance if it has none.
     */
    @Binds
    abstract fun bindStopRepository(impl: StopRepositoryImpl): StopRepository

    @Binds
    abstract fun bindRunsheetRepository(impl: RunsheetRepositoryImpl): RunsheetRepository

    @Binds
    abstract fun bindReasonRepository(impl: ReasonRepositoryImpl): ReasonRepository

    @Binds
    abstract fun bindUserRepository(impl: UserRepositoryImpl): UserRepository
}
