/*
 * Builds ScannerRepository objects for Dagger from a Context and a BluetoothAdapter. get() reads
 * both values from the stored Providers and hands them to newInstance, which calls the
 * constructor. create builds the factory from two providers, and newInstance lets a caller that
 * already holds both values skip the providers.
 */
package com.zalnotra.pickupservice.threepl.ble.client;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerRepository_Factory implements Factory<ScannerRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

    public ScannerRepository_Factory(Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {

        this.contextProvider = contextProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    }

    @Override
    public ScannerRepository get() {

        // Providers are read on each get() call, not in the constructor, so the values are fetched
        // only when an instance is asked for.
        return newInstance(contextProvider.get(), bluetoothAdapterProvider.get());
    }

    public static ScannerRepository_Factory create(Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {

        return new ScannerRepository_Factory(contextProvider, bluetoothAdapterProvider);
    }

    public static ScannerRepository newInstance(Context context, BluetoothAdapter bluetoothAdapter) {

        return new ScannerRepository(context, bluetoothAdapter);
    }
}
