/*
 * Supplies LoadSkipReasonsUseCaseImpl objects through Dagger's Factory contract. get() obtains a
 * ReasonRepository from the provider held since construction and routes it through newInstance,
 * which returns a new use case on every call.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSkipReasonsUseCaseImpl_Factory implements Factory<LoadSkipReasonsUseCaseImpl> {
  private final Provider<ReasonRepository> reasonRepositoryProvider;

  public LoadSkipReasonsUseCaseImpl_Factory(Provider<ReasonRepository> reasonRepositoryProvider) {
    this.reasonRepositoryProvider = reasonRepositoryProvider;
  }

  @Override
  public LoadSkipReasonsUseCaseImpl get() {
    // The repository is fetched at call time, not cached, so this factory holds no repository of
    // its own between calls.
    return newInstance(reasonRepositoryProvider.get());
  }

  public static LoadSkipReasonsUseCaseImpl_Factory create(
      Provider<ReasonRepository> reasonRepositoryProvider) {
    return new LoadSkipReasonsUseCaseImpl_Factory(reasonRepositoryProvider);
  }

  public static LoadSkipReasonsUseCaseImpl newInstance(ReasonRepository reasonRepository) {
    return new LoadSkipReasonsUseCaseImpl(reasonRepository);
  }
}
