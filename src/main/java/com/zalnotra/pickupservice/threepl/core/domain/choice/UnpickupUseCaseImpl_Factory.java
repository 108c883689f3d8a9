package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UnpickupUseCaseImpl objects through Dagger's Factory contract. A ScanRepository
 * provider is stored at construction, and each get() reads it and passes the repository to
 * newInstance, so every call returns a new use case.
 */
public final class UnpickupUseCaseImpl_Factory implements Factory<UnpickupUseCaseImpl> {
  private final Provider<ScanRepository> scanRepositoryProvider;

  public UnpickupUseCaseImpl_Factory(Provider<ScanRepository> scanRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public UnpickupUseCaseImpl get() {
    // The repository is resolved per call rather than held in a field of this factory.
    return newInstance(scanRepositoryProvider.get());
  }

  public static UnpickupUseCaseImpl_Factory create(
      Provider<ScanRepository> scanRepositoryProvider) {
    return new UnpickupUseCaseImpl_Factory(scanRepositoryProvider);
  }

  public static UnpickupUseCaseImpl newInstance(ScanRepository scanRepository) {
    return new UnpickupUseCaseImpl(scanRepository);
  }
}
