/*
 * Builds CancelOfflineArriveUseCase instances for Dagger from a single StopRepository provider.
 * The factory object resolves the provider on each get(), while the static newInstance lets a
 * caller pass a repository directly.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOfflineArriveUseCase_Factory implements Factory<CancelOfflineArriveUseCase> {
  private final Provider<StopRepository> stopRepositoryProvider;

  public CancelOfflineArriveUseCase_Factory(Provider<StopRepository> stopRepositoryProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
  }

  @Override
  public CancelOfflineArriveUseCase get() {
    // Each call resolves the provider anew and always constructs a fresh use case with new.
    return newInstance(stopRepositoryProvider.get());
  }

  public static CancelOfflineArriveUseCase_Factory create(
      Provider<StopRepository> stopRepositoryProvider) {
    return new CancelOfflineArriveUseCase_Factory(stopRepositoryProvider);
  }

  public static CancelOfflineArriveUseCase newInstance(StopRepository stopRepository) {
    return new CancelOfflineArriveUseCase(stopRepository);
  }
}
