/*
 * Builds GetBatchDetailsUseCaseImpl objects for Dagger. get() resolves a StopRepository from its
 * Provider and passes it to newInstance, which calls the constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBatchDetailsUseCaseImpl_Factory implements Factory<GetBatchDetailsUseCaseImpl> {
  private final Provider<StopRepository> stopRepositoryProvider;

  public GetBatchDetailsUseCaseImpl_Factory(Provider<StopRepository> stopRepositoryProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
  }

  @Override
  public GetBatchDetailsUseCaseImpl get() {
    // Each call constructs a new use case. The repository instance may still be shared, depending
    // on how the StopRepository provider is bound.
    return newInstance(stopRepositoryProvider.get());
  }

  public static GetBatchDetailsUseCaseImpl_Factory create(
      Provider<StopRepository> stopRepositoryProvider) {
    return new GetBatchDetailsUseCaseImpl_Factory(stopRepositoryProvider);
  }

  public static GetBatchDetailsUseCaseImpl newInstance(StopRepository stopRepository) {
    return new GetBatchDetailsUseCaseImpl(stopRepository);
  }
}
