/*
 * Wires SyncOfflinePickupUseCase for Dagger from providers of a StopRepository and a
 * FinishRequestHelper. The providers stay unresolved in the fields, so dependencies are fetched
 * only when get() runs. get() then delegates to newInstance, which can also be used on its own
 * with ready objects.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncOfflinePickupUseCase_Factory implements Factory<SyncOfflinePickupUseCase> {
  private final Provider<StopRepository> stopRepositoryProvider;

  /**
   * Supplies the FinishRequestHelper that becomes the second constructor argument, after the
   * repository.
   */
  private final Provider<FinishRequestHelper> requestHelperProvider;

  public SyncOfflinePickupUseCase_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<FinishRequestHelper> requestHelperProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.requestHelperProvider = requestHelperProvider;
  }

  @Override
  public SyncOfflinePickupUseCase get() {
    // Builds a new use case on every call.
    return newInstance(stopRepositoryProvider.get(), requestHelperProvider.get());
  }

  public static SyncOfflinePickupUseCase_Factory create(
      Provider<StopRepository> stopRepositoryProvider,
      Provider<FinishRequestHelper> requestHelperProvider) {
    return new SyncOfflinePickupUseCase_Factory(stopRepositoryProvider, requestHelperProvider);
  }

  public static SyncOfflinePickupUseCase newInstance(StopRepository stopRepository,
      FinishRequestHelper requestHelper) {
    return new SyncOfflinePickupUseCase(stopRepository, requestHelper);
  }
}
