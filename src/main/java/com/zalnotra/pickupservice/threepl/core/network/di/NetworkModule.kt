/*
 * Dagger module that maps FleetApiService and ChoiceApiService to their implementations. It also
 * provides a single FleetApi and a single ChoiceApi in the singleton scope, each taken from its
 * type's instance() factory.
 */
package com.zalnotra.pickupservice.threepl.core.network.di

import android.content.Context

import com.zalnotra.pickupservice.threepl.core.network.ChoiceApi
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiService
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiServiceImpl
import com.zalnotra.pickupservice.threepl.core.network.FleetApi
import com.zalnotra.pickupservice.threepl.core.network.FleetApiService
import com.zalnotra.pickupservice.threepl.core.network.FleetApiServiceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
abstract class NetworkModule {

    /**
     * Binds makes Dagger supply FleetApiServiceImpl, built through its Inject constructor,
     * wherever FleetApiService is requested.
     */
    @Binds
    abstract fun bindFleetApiService(apiServiceImpl: FleetApiServiceImpl): FleetApiService

    @Binds
    abstract fun bindChoiceApiService(apiServiceImpl: ChoiceApiServiceImpl): ChoiceApiService

    companion object {
        private const val USE_MOCK_DATA = false

        /**
         * Singleton keeps one FleetApi per component, and FleetApiServiceImpl receives that
         * instance.
         */
        @Singleton
        @Provides
        fun provideFleetApi(): FleetApi = FleetApi.instance()

        @Singleton
        @Provides
        fun provideChoiceApi(@ApplicationContext appContext: Context): ChoiceApi = ChoiceApi.instance()

    }
}
