/*
 * Supplies the four standard kotlinx dispatchers under qualifier annotations. Each injected
 * CoroutineDispatcher is chosen by the qualifier on the request.
 */
package com.zalnotra.pickupservice.threepl.core.base.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class CoroutineDispatchersModule {
    companion object {
        @Provides
        @MainDispatcher
        fun mainDispatchers(): CoroutineDispatcher {
            return Dispatchers.Main
        }

        @Provides
        @IoDispatcher
        fun ioDispatchers(): CoroutineDispatcher {
            return Dispatchers.IO
        }

        @Provides
        @UnconfinedDispatcher
        fun unconfinedDispatchers(): CoroutineDispatcher {
            // Unconfined runs a coroutine in the caller's thread until its first suspension. After
            // that it resumes on whichever thread resumed it.
            return Dispatchers.Unconfined
        }

        @Provides
        @DefaultDispatcher
        fun defaultDispatchers(): CoroutineDispatcher {
            return Dispatchers.Default
        }
    }
}
