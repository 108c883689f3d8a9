/*
 * Registers CameraPickupViewModel with Dagger multibindings. BindsModule puts the view model into
 * a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings. Both use the same string literal, so renaming or moving the class means
 * updating both.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CameraPickupViewModel_HiltModules {
  private CameraPickupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel")
    public abstract ViewModel binds(CameraPickupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel";
    }
  }
}
