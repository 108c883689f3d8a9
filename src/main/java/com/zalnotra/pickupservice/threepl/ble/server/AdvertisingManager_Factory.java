/*
 * Supplies AdvertisingManager instances to Dagger, built from a BluetoothAdapter that get() reads
 * from the stored Provider on each call. create wraps a provider in a new factory, while
 * newInstance calls the constructor directly with a given adapter, so a caller that already has an
 * adapter can skip the provider.
 */
package com.zalnotra.pickupservice.threepl.ble.server;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingManager_Factory implements Factory<AdvertisingManager> {
    private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

    public AdvertisingManager_Factory(Provider<BluetoothAdapter> bluetoothAdapterProvider) {

        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    }

    @Override
    public AdvertisingManager get() {

        return newInstance(bluetoothAdapterProvider.get());
    }

    public static AdvertisingManager_Factory create(Provider<BluetoothAdapter> bluetoothAdapterProvider) {

        return new AdvertisingManager_Factory(bluetoothAdapterProvider);
    }

    public static AdvertisingManager newInstance(BluetoothAdapter bluetoothAdapter) {

        return new AdvertisingManager(bluetoothAdapter);
    }
}
