/*
 * Builds GetStatisticsUseCaseImpl objects for Dagger. get() resolves a StopRepository from the
 * stored Provider and hands it to newInstance, which calls the constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStatisticsUseCaseImpl_Factory implements Factory<GetStatisticsUseCaseImpl> {
  private final Provider<StopRepository> stopRepositoryProvider;

  public GetStatisticsUseCaseImpl_Factory(Provider<StopRepository> stopRepositoryProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
  }

  @Override
  public GetStatisticsUseCaseImpl get() {
    // The provider is asked again on every call, and each returned use case is a new object even
    // when the repository binding is shared.
    return newInstance(stopRepositoryProvider.get());
  }

  public static GetStatisticsUseCaseImpl_Factory create(
      Provider<StopRepository> stopRepositoryProvider) {
    return new GetStatisticsUseCaseImpl_Factory(stopRepositoryProvider);
  }

  public static GetStatisticsUseCaseImpl newInstance(StopRepository stopRepository) {
    return new GetStatisticsUseCaseImpl(stopRepository);
  }
}
