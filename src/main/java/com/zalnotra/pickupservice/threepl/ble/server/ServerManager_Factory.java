/*
 * Supplies ServerManager instances to Dagger. get() reads a Context from the stored Provider and
 * passes it to newInstance, which calls the constructor. create builds the factory from a
 * provider.
 */
package com.zalnotra.pickupservice.threepl.ble.server;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerManager_Factory implements Factory<ServerManager> {
    private final Provider<Context> contextProvider;

    public ServerManager_Factory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public ServerManager get() {

        return newInstance(contextProvider.get());
    }

    public static ServerManager_Factory create(Provider<Context> contextProvider) {

        return new ServerManager_Factory(contextProvider);
    }

    public static ServerManager newInstance(Context context) {

        return new ServerManager(context);
    }
}
