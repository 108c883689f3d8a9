/*
 * Dagger factory for the FleetApi binding from NetworkModule.Companion.provideFleetApi, which
 * takes no arguments, so the factory holds no state.
 */
package com.zalnotra.pickupservice.threepl.core.network.di;

import com.zalnotra.pickupservice.threepl.core.network.FleetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvideFleetApiFactory implements Factory<FleetApi> {
  @Override
  public FleetApi get() {
    return provideFleetApi();
  }

  public static NetworkModule_Companion_ProvideFleetApiFactory create() {
    // Hands back one shared factory held in InstanceHolder, which is set up the first time that
    // holder class is used.
    return InstanceHolder.INSTANCE;
  }

  public static FleetApi provideFleetApi() {
    // A null result from the module method throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideFleetApi());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideFleetApiFactory INSTANCE = new NetworkModule_Companion_ProvideFleetApiFactory();
  }
}
