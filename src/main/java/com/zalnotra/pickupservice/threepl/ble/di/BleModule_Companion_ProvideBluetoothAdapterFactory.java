/*
 * Factory that produces a BluetoothAdapter on each get by passing the provided Context to the
 * module's companion function.
 */
package com.zalnotra.pickupservice.threepl.ble.di;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_Companion_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final Provider<Context> contextProvider;

  public BleModule_Companion_ProvideBluetoothAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothAdapter get() {
    return provideBluetoothAdapter(contextProvider.get());
  }

  public static BleModule_Companion_ProvideBluetoothAdapterFactory create(
      Provider<Context> contextProvider) {
    return new BleModule_Companion_ProvideBluetoothAdapterFactory(contextProvider);
  }

  public static BluetoothAdapter provideBluetoothAdapter(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the function returns null, for
    // example on a device where BluetoothManager reports no adapter.
    return Preconditions.checkNotNullFromProvides(BleModule.Companion.provideBluetoothAdapter(context));
  }
}
