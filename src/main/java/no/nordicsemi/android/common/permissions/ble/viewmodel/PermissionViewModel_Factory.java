/*
 * Builds PermissionViewModel objects for Dagger from two providers, one for the Bluetooth state
 * manager and one for the location state manager. Each get() call resolves both providers again
 * and hands the results to newInstance, which calls the view model constructor. Because of this,
 * the factory keeps no instance of its own.
 */
package no.nordicsemi.android.common.permissions.ble.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.nordicsemi.android.common.permissions.ble.bluetooth.BluetoothStateManager;
import no.nordicsemi.android.common.permissions.ble.location.LocationStateManager;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<BluetoothStateManager> bluetoothManagerProvider;

  private final Provider<LocationStateManager> locationManagerProvider;

  public PermissionViewModel_Factory(Provider<BluetoothStateManager> bluetoothManagerProvider,
      Provider<LocationStateManager> locationManagerProvider) {
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public PermissionViewModel get() {
    // Java evaluates arguments left to right, so the Bluetooth manager is resolved before the
    // location manager.
    return newInstance(bluetoothManagerProvider.get(), locationManagerProvider.get());
  }

  public static PermissionViewModel_Factory create(
      Provider<BluetoothStateManager> bluetoothManagerProvider,
      Provider<LocationStateManager> locationManagerProvider) {
    return new PermissionViewModel_Factory(bluetoothManagerProvider, locationManagerProvider);
  }

  public static PermissionViewModel newInstance(BluetoothStateManager bluetoothManager,
      LocationStateManager locationManager) {
    return new PermissionViewModel(bluetoothManager, locationManager);
  }
}
