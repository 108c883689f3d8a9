/*
 * Hilt module that supplies the app-wide BluetoothAdapter, taken from the system BluetoothManager
 * of the application context.
 */
package com.zalnotra.pickupservice.threepl.ble.di

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BleModule {

    companion object {
        /**
         * Declared in the companion so it can be provided without an instance of the abstract
         * module.
         */
        @Provides
        fun provideBluetoothAdapter(@ApplicationContext context: Context): BluetoothAdapter =
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
}
