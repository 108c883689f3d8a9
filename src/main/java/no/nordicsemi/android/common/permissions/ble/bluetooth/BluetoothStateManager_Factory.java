/*
 * Supplies BluetoothStateManager instances through Dagger's Factory interface: each get() call
 * pulls a Context from the held provider and builds a new manager, so nothing is cached here.
 */
package no.nordicsemi.android.common.permissions.ble.bluetooth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothStateManager_Factory implements Factory<BluetoothStateManager> {
  private final Provider<Context> contextProvider;

  public BluetoothStateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothStateManager get() {
    return newInstance(contextProvider.get());
  }

  public static BluetoothStateManager_Factory create(Provider<Context> contextProvider) {
    return new BluetoothStateManager_Factory(contextProvider);
  }

  /**
   * Static path that builds from a Context the caller already has, without touching any provider.
   */
  public static BluetoothStateManager newInstance(Context context) {
    return new BluetoothStateManager(context);
  }
}
