/*
 * Registers ReasonsViewModel for Hilt's view model lookup in two parts. BindsModule puts the
 * instance into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReasonsViewModel_HiltModules {
  private ReasonsViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel")
    public abstract ViewModel binds(ReasonsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel";
    }
  }
}
