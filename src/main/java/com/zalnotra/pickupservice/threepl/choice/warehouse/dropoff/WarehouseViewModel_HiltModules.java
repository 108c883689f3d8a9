/*
 * Registers WarehouseViewModel for Hilt's view model lookup in two parts. BindsModule puts the
 * instance into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WarehouseViewModel_HiltModules {
  private WarehouseViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel")
    public abstract ViewModel binds(WarehouseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel";
    }
  }
}
