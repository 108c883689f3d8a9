/*
 * Registers app-wide Hilt bindings in the singleton component. Interface-to-implementation
 * bindings cover location, sound and event tracking. Companion-object providers wrap existing
 * getInstance singletons, build a phone helper from the application context, and supply
 * WorkManager and one shared Gson. Consumers receive these through injection.
 */
package com.zalnotra.pickupservice.threepl.core.base.di

import android.content.Context
import androidx.work.WorkManager
import com.google.gson.Gson
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelperImpl
import com.zalnotra.pickupservice.threepl.core.base.orange.RemoteConfigSys
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCase
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.base.utils.EncryptionHelper
import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle
import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggleImpl
import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper
import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelperImpl
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundController
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundControllerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CommonModule {
    /**
     * Hilt gets the Impl from its own binding and hands it out as the interface. These three
     * bindings carry no scope, so each injection can get a new instance unless the Impl class
     * declares its own scope.
     */
    @Binds
    abstract fun bindLocationHelper(impl: LocationHelperImpl): LocationHelper
    
    @Binds
    abstract fun bindSoundController(impl: SoundControllerImpl): SoundController

    @Binds
    abstract fun bindEventTrackingUseCase(impl: EventTrackingUseCaseImpl): EventTrackingUseCase

    companion object {
        @Provides
        @Singleton
        fun accountMgr(): AccountMgr {
            // Reuses the instance from AccountMgrImpl.getInstance() instead of constructing one,
            // and @Singleton caches the first result for the graph.
            return AccountMgrImpl.getInstance()
        }

        @Provides
        @Singleton
        fun provideFeatureToggle(): FeatureToggle {
            // Both dependencies come from getInstance calls inside the method, not from injected
            // parameters, so this provider does not go through the i18NMgr binding below.
            return FeatureToggleImpl(RemoteConfigSys.getInstance(), I18NMgr.getInstance())
        }

        @Provides
        @Singleton
        fun i18NMgr(): I18NMgr {
            return I18NMgrImpl.getInstance()
        }

        @Provides
        @Singleton
        fun passwordEncryptionHelper(): EncryptionHelper {
            return EncryptionHelper.getInstance()
        }

        @Provides
        @Singleton
        fun providePhoneCallHelper(
            @ApplicationContext appContext: Context
        ): PhoneCallHelper {
            // Takes the application context, not an Activity, so this singleton keeps no reference
            // to a short-lived screen.
            return PhoneCallHelperImpl(appContext)
        }

        @Provides
        fun provideWorkManager(@ApplicationContext appContext: Context): WorkManager {
            return WorkManager.getInstance(appContext)
        }

        @Provides
        @Singleton
        fun provideGson(): Gson {
            // Provides one Gson shared app-wide, with its default configuration and no custom
            // adapters registered.
            return Gson()
        }
    }
}
