/*
 * Supplies LoadPickedParcelsUseCaseImpl objects through Dagger's Factory contract. A
 * ScanRepository provider is kept at construction, then each get() reads it and passes the
 * repository to newInstance for a new use case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPickedParcelsUseCaseImpl_Factory implements Factory<LoadPickedParcelsUseCaseImpl> {
  private final Provider<ScanRepository> scanRepositoryProvider;

  public LoadPickedParcelsUseCaseImpl_Factory(Provider<ScanRepository> scanRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public LoadPickedParcelsUseCaseImpl get() {
    return newInstance(scanRepositoryProvider.get());
  }

  public static LoadPickedParcelsUseCaseImpl_Factory create(
      Provider<ScanRepository> scanRepositoryProvider) {
    // Same result as calling the constructor, and offered as a static entry point that takes the
    // provider.
    return new LoadPickedParcelsUseCaseImpl_Factory(scanRepositoryProvider);
  }

  public static LoadPickedParcelsUseCaseImpl newInstance(ScanRepository scanRepository) {
    return new LoadPickedParcelsUseCaseImpl(scanRepository);
  }
}
