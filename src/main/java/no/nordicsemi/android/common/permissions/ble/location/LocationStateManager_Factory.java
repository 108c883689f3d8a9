/*
 * Supplies LocationStateManager instances through Dagger's Factory interface: each get() call
 * pulls a Context from the held provider and builds a new manager, so instances are never reused.
 */
package no.nordicsemi.android.common.permissions.ble.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStateManager_Factory implements Factory<LocationStateManager> {
  private final Provider<Context> contextProvider;

  public LocationStateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationStateManager get() {
    return newInstance(contextProvider.get());
  }

  public static LocationStateManager_Factory create(Provider<Context> contextProvider) {
    return new LocationStateManager_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context and need no provider.
   */
  public static LocationStateManager newInstance(Context context) {
    return new LocationStateManager(context);
  }
}
