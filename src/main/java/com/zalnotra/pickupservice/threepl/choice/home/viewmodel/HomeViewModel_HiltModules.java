/*
 * Registers HomeViewModel with Hilt's view model support under its fully qualified class name,
 * once as a map entry and once as a key in a string set.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * This key must stay identical to the string KeyModule provides, since both refer to the
         * same view model.
         */
        @IntoMap
        @StringKey("com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel")
        @Binds
        public abstract ViewModel binds(HomeViewModel homeViewModel);
    }

    private HomeViewModel_HiltModules() {
    }

    @Module
    public static final class KeyModule {
        @Provides
        @IntoSet
        public static String provide() {
            return "com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel";
        }

        private KeyModule() {
        }
    }
}
