/*
 * Two Dagger modules register LoginViewModel with Hilt: BindsModule puts it into a ViewModel map
 * under its class name, and KeyModule adds that name to a string set.
 */
package com.zalnotra.pickupservice.threepl.login.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds, so both entries use the same key.
      return "com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel";
    }
  }
}
