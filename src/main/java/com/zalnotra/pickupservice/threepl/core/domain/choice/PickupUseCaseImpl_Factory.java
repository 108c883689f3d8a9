/*
 * Supplies PickupUseCaseImpl objects through Dagger's Factory contract. Each get() pulls a
 * ScanRepository from the stored provider and passes it through newInstance, so each call returns
 * a new use case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupUseCaseImpl_Factory implements Factory<PickupUseCaseImpl> {
  private final Provider<ScanRepository> scanRepositoryProvider;

  public PickupUseCaseImpl_Factory(Provider<ScanRepository> scanRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public PickupUseCaseImpl get() {
    // The provider is read here, on demand, not when the factory is built.
    return newInstance(scanRepositoryProvider.get());
  }

  public static PickupUseCaseImpl_Factory create(Provider<ScanRepository> scanRepositoryProvider) {
    return new PickupUseCaseImpl_Factory(scanRepositoryProvider);
  }

  public static PickupUseCaseImpl newInstance(ScanRepository scanRepository) {
    return new PickupUseCaseImpl(scanRepository);
  }
}
