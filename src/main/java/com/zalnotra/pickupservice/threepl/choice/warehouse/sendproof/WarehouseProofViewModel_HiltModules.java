/*
 * Registers WarehouseProofViewModel with the dependency graph in two parts: BindsModule adds the
 * view model to a string-keyed map of ViewModel instances, and KeyModule adds the same class-name
 * string to a set of keys.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WarehouseProofViewModel_HiltModules {
  private WarehouseProofViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel")
    public abstract ViewModel binds(WarehouseProofViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel";
    }
  }
}
