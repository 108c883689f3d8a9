/*
 * Registers PermissionViewModel with Dagger multibindings under its fully qualified class name.
 */
package no.nordicsemi.android.common.permissions.ble.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a map of ViewModel bindings keyed by this string, so a lookup by
     * that name yields PermissionViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("no.nordicsemi.android.common.permissions.ble.viewmodel.PermissionViewModel")
    public abstract ViewModel binds(PermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "no.nordicsemi.android.common.permissions.ble.viewmodel.PermissionViewModel";
    }
  }
}
