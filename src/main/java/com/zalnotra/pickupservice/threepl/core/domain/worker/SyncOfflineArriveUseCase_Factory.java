/*
 * Creates SyncOfflineArriveUseCase objects for Dagger from a StopRepository provider and a
 * LocationHelper provider. The constructor only stores the providers, and nothing is resolved
 * until get(). That call pulls one value from each and forwards them through newInstance to the
 * use case's constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncOfflineArriveUseCase_Factory implements Factory<SyncOfflineArriveUseCase> {
  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public SyncOfflineArriveUseCase_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public SyncOfflineArriveUseCase get() {
    // Providers are read in the same order as newInstance's parameters, repository then location
    // helper, and a new use case is built on every call.
    return newInstance(stopRepositoryProvider.get(), locationHelperProvider.get());
  }

  public static SyncOfflineArriveUseCase_Factory create(
      Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new SyncOfflineArriveUseCase_Factory(stopRepositoryProvider, locationHelperProvider);
  }

  public static SyncOfflineArriveUseCase newInstance(StopRepository stopRepository,
      LocationHelper locationHelper) {
    return new SyncOfflineArriveUseCase(stopRepository, locationHelper);
  }
}
