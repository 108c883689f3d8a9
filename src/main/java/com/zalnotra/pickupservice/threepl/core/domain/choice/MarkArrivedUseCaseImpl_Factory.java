/*
 * Supplies MarkArrivedUseCaseImpl objects through Dagger's Factory contract from three providers:
 * a StopRepository, a LocationHelper and an OfflineHelper. The constructor only stores them; each
 * get() reads all three once and passes the values to newInstance, which calls the use case
 * constructor in that same order. A new use case is built on every call.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkArrivedUseCaseImpl_Factory implements Factory<MarkArrivedUseCaseImpl> {
  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<OfflineHelper> offlineHelperProvider;

  public MarkArrivedUseCaseImpl_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OfflineHelper> offlineHelperProvider) {
    // No argument is checked here; a null provider only surfaces when get() dereferences it.
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  @Override
  public MarkArrivedUseCaseImpl get() {
    // Arguments go in constructor order (stop repository, location helper, offline helper); since
    // all three types differ, a mismatch fails at compile time.
    return newInstance(stopRepositoryProvider.get(), locationHelperProvider.get(), offlineHelperProvider.get());
  }

  public static MarkArrivedUseCaseImpl_Factory create(
      Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OfflineHelper> offlineHelperProvider) {
    return new MarkArrivedUseCaseImpl_Factory(stopRepositoryProvider, locationHelperProvider, offlineHelperProvider);
  }

  public static MarkArrivedUseCaseImpl newInstance(StopRepository stopRepository,
      LocationHelper locationHelper, OfflineHelper offlineHelper) {
    return new MarkArrivedUseCaseImpl(stopRepository, locationHelper, offlineHelper);
  }
}
