/*
 * Produces SyncOfflineSkipUseCase objects for Dagger from a StopRepository provider and a
 * SkipRequestHelper provider. get() resolves both providers at call time and passes them,
 * repository first, to newInstance, which invokes the constructor. create wraps the providers into
 * a factory object.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncOfflineSkipUseCase_Factory implements Factory<SyncOfflineSkipUseCase> {
  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<SkipRequestHelper> requestHelperProvider;

  public SyncOfflineSkipUseCase_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<SkipRequestHelper> requestHelperProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.requestHelperProvider = requestHelperProvider;
  }

  @Override
  public SyncOfflineSkipUseCase get() {
    // Each call constructs a separate use case. Whether the two dependencies are shared between
    // calls depends on the providers' scoping.
    return newInstance(stopRepositoryProvider.get(), requestHelperProvider.get());
  }

  public static SyncOfflineSkipUseCase_Factory create(
      Provider<StopRepository> stopRepositoryProvider,
      Provider<SkipRequestHelper> requestHelperProvider) {
    return new SyncOfflineSkipUseCase_Factory(stopRepositoryProvider, requestHelperProvider);
  }

  public static SyncOfflineSkipUseCase newInstance(StopRepository stopRepository,
      SkipRequestHelper requestHelper) {
    return new SyncOfflineSkipUseCase(stopRepository, requestHelper);
  }
}
