/*
 * Dagger factory for FleetApiServiceImpl: get pulls a FleetApi from the stored provider on every
 * call and passes it to newInstance, which wraps it in a new service object.
 */
package com.zalnotra.pickupservice.threepl.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleetApiServiceImpl_Factory implements Factory<FleetApiServiceImpl> {
  private final Provider<FleetApi> fleetApiProvider;

  public FleetApiServiceImpl_Factory(Provider<FleetApi> fleetApiProvider) {
    this.fleetApiProvider = fleetApiProvider;
  }

  @Override
  public FleetApiServiceImpl get() {
    return newInstance(fleetApiProvider.get());
  }

  public static FleetApiServiceImpl_Factory create(Provider<FleetApi> fleetApiProvider) {
    return new FleetApiServiceImpl_Factory(fleetApiProvider);
  }

  /**
   * Static path for callers that already have a FleetApi and need no provider.
   */
  public static FleetApiServiceImpl newInstance(FleetApi fleetApi) {
    return new FleetApiServiceImpl(fleetApi);
  }
}
