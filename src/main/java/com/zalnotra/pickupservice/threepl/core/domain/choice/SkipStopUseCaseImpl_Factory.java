/*
 * Supplies SkipStopUseCaseImpl objects through Dagger's Factory contract from four providers: a
 * StopRepository, a LocationHelper, an OfflineHelper and a SkipRequestHelper. The constructor only
 * stores them; each get() reads all four once, in that order, and passes them to newInstance,
 * which calls the use case constructor with the same order. Every call builds a new use case, and
 * nothing beyond the four providers is kept.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipStopUseCaseImpl_Factory implements Factory<SkipStopUseCaseImpl> {
  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<OfflineHelper> offlineHelperProvider;

  /**
   * Holds the SkipRequestHelper provider; unlike MarkArrivedUseCaseImpl_Factory, this factory
   * needs this fourth dependency.
   */
  private final Provider<SkipRequestHelper> requestHelperProvider;

  public SkipStopUseCaseImpl_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OfflineHelper> offlineHelperProvider,
      Provider<SkipRequestHelper> requestHelperProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.requestHelperProvider = requestHelperProvider;
  }

  @Override
  public SkipStopUseCaseImpl get() {
    // Providers are read left to right at call time; the argument order must match newInstance's
    // parameters, and as all four types differ, a swap would not compile.
    return newInstance(stopRepositoryProvider.get(), locationHelperProvider.get(), offlineHelperProvider.get(), requestHelperProvider.get());
  }

  public static SkipStopUseCaseImpl_Factory create(
      Provider<StopRepository> stopRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<OfflineHelper> offlineHelperProvider,
      Provider<SkipRequestHelper> requestHelperProvider) {
    // Static entry point equal to the constructor, taking the four providers in the same order.
    return new SkipStopUseCaseImpl_Factory(stopRepositoryProvider, locationHelperProvider, offlineHelperProvider, requestHelperProvider);
  }

  public static SkipStopUseCaseImpl newInstance(StopRepository stopRepository,
      LocationHelper locationHelper, OfflineHelper offlineHelper,
      SkipRequestHelper requestHelper) {
    // Builds the use case from ready values, skipping providers, for callers that hold all four
    // dependencies.
    return new SkipStopUseCaseImpl(stopRepository, locationHelper, offlineHelper, requestHelper);
  }
}
