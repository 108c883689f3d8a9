/*
 * Supplies LoadAllParcelsUseCaseImpl objects through Dagger's Factory contract. The stored
 * ScanRepository provider is read on each get(), and newInstance wraps the result in a new use
 * case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadAllParcelsUseCaseImpl_Factory implements Factory<LoadAllParcelsUseCaseImpl> {
  private final Provider<ScanRepository> scanRepositoryProvider;

  public LoadAllParcelsUseCaseImpl_Factory(Provider<ScanRepository> scanRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public LoadAllParcelsUseCaseImpl get() {
    // Each call asks the provider again and constructs a new object, so two get() calls never
    // return the same use case instance.
    return newInstance(scanRepositoryProvider.get());
  }

  public static LoadAllParcelsUseCaseImpl_Factory create(
      Provider<ScanRepository> scanRepositoryProvider) {
    return new LoadAllParcelsUseCaseImpl_Factory(scanRepositoryProvider);
  }

  public static LoadAllParcelsUseCaseImpl newInstance(ScanRepository scanRepository) {
    return new LoadAllParcelsUseCaseImpl(scanRepository);
  }
}
