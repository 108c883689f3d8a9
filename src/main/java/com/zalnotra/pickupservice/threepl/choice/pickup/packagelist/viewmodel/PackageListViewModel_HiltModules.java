/*
 * Declares the Dagger modules that make PackageListViewModel reachable by its fully qualified
 * class name. BindsModule contributes the view model to a string-keyed ViewModel map, and
 * KeyModule contributes that same name to a set of strings. The two literals must keep the same
 * text so that the set entry and the map key refer to the same binding.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers {@link PackageListViewModel} under its class name as a {@link ViewModel} binding.
 */
public final class PackageListViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a namespace for the two nested modules only.
   */
  private PackageListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name of PackageListViewModel. Renaming or moving
     * the class without updating this literal would leave a stale key.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel")
    public abstract ViewModel binds(PackageListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel";
    }
  }
}
