/*
 * Builds CompleteStopUseCaseImpl objects for Dagger from five providers: StopRepository,
 * LocationHelper, OfflineHelper, FinishRequestHelper and ScanRepository. Construction only stores
 * the providers. Each get() call asks every provider once and passes the results to newInstance,
 * which invokes the constructor, so the use case is new on every call. Whether its dependencies
 * are shared is decided by the providers' own bindings.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteStopUseCaseImpl_Factory implements Factory<CompleteStopUseCaseImpl> {
  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<OfflineHelper> offlineHelperProvider;

  private final Provider<FinishRequestHelper> requestHelperProvider;

  private final Provider<ScanRepository> scanRepositoryProvider;

  public CompleteStopUseCaseImpl_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OfflineHelper> offlineHelperProvider,
      Provider<FinishRequestHelper> requestHelperProvider,
      Provider<ScanRepository> scanRepositoryProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.requestHelperProvider = requestHelperProvider;
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public CompleteStopUseCaseImpl get() {
    // Providers are called in this order: stop repository, location helper, offline helper,
    // finish-request helper, scan repository. This must line up with newInstance's parameters,
    // which are passed by position, and an exception from an earlier provider skips the rest.
    return newInstance(stopRepositoryProvider.get(), locationHelperProvider.get(), offlineHelperProvider.get(), requestHelperProvider.get(), scanRepositoryProvider.get());
  }

  public static CompleteStopUseCaseImpl_Factory create(
      Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OfflineHelper> offlineHelperProvider,
      Provider<FinishRequestHelper> requestHelperProvider,
      Provider<ScanRepository> scanRepositoryProvider) {
    return new CompleteStopUseCaseImpl_Factory(stopRepositoryProvider, locationHelperProvider, offlineHelperProvider, requestHelperProvider, scanRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so no provider is consulted. get() is this same
   * call wrapped around five provider lookups.
   */
  public static CompleteStopUseCaseImpl newInstance(StopRepository stopRepository,
      LocationHelper locationHelper, OfflineHelper offlineHelper,
      FinishRequestHelper requestHelper, ScanRepository scanRepository) {
    return new CompleteStopUseCaseImpl(stopRepository, locationHelper, offlineHelper, requestHelper, scanRepository);
  }
}
