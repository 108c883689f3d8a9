/*
 * Supplies SearchStopsUseCaseImpl objects through Dagger's Factory contract. get() fetches a
 * StopRepository from the stored provider and routes it through newInstance, creating a new use
 * case on every call.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStopsUseCaseImpl_Factory implements Factory<SearchStopsUseCaseImpl> {
  private final Provider<StopRepository> stopRepositoryProvider;

  public SearchStopsUseCaseImpl_Factory(Provider<StopRepository> stopRepositoryProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
  }

  @Override
  public SearchStopsUseCaseImpl get() {
    return newInstance(stopRepositoryProvider.get());
  }

  public static SearchStopsUseCaseImpl_Factory create(
      Provider<StopRepository> stopRepositoryProvider) {
    return new SearchStopsUseCaseImpl_Factory(stopRepositoryProvider);
  }

  public static SearchStopsUseCaseImpl newInstance(StopRepository stopRepository) {
    // Takes a repository directly, so the use case can be built without any provider.
    return new SearchStopsUseCaseImpl(stopRepository);
  }
}
