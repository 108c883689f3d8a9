/*
 * Supplies RemoveCanceledParcelUseCaseImpl objects through Dagger's Factory contract. The
 * constructor keeps a RunsheetRepository provider, and each get() reads it and passes the
 * repository to newInstance, which returns a new use case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveCanceledParcelUseCaseImpl_Factory implements Factory<RemoveCanceledParcelUseCaseImpl> {
  private final Provider<RunsheetRepository> repositoryProvider;

  public RemoveCanceledParcelUseCaseImpl_Factory(
      Provider<RunsheetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveCanceledParcelUseCaseImpl get() {
    // Each call queries the provider and constructs a new object; nothing is cached in this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveCanceledParcelUseCaseImpl_Factory create(
      Provider<RunsheetRepository> repositoryProvider) {
    return new RemoveCanceledParcelUseCaseImpl_Factory(repositoryProvider);
  }

  public static RemoveCanceledParcelUseCaseImpl newInstance(RunsheetRepository repository) {
    return new RemoveCanceledParcelUseCaseImpl(repository);
  }
}
