/*
 * Supplies ManualSearchUseCaseImpl objects through Dagger's Factory contract. Each get() reads the
 * stored ScanRepository provider and builds a new use case from it via newInstance.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualSearchUseCaseImpl_Factory implements Factory<ManualSearchUseCaseImpl> {
  private final Provider<ScanRepository> repositoryProvider;

  public ManualSearchUseCaseImpl_Factory(Provider<ScanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManualSearchUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ManualSearchUseCaseImpl_Factory create(
      Provider<ScanRepository> repositoryProvider) {
    return new ManualSearchUseCaseImpl_Factory(repositoryProvider);
  }

  public static ManualSearchUseCaseImpl newInstance(ScanRepository repository) {
    // Needs no provider, so the use case can be built by hand from any ScanRepository.
    return new ManualSearchUseCaseImpl(repository);
  }
}
