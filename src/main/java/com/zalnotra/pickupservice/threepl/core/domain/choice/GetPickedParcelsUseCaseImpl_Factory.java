/*
 * Builds GetPickedParcelsUseCaseImpl objects for Dagger. get() takes a ScanRepository from the
 * stored Provider at call time and forwards it to newInstance, which runs the constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPickedParcelsUseCaseImpl_Factory implements Factory<GetPickedParcelsUseCaseImpl> {
  private final Provider<ScanRepository> scanRepositoryProvider;

  public GetPickedParcelsUseCaseImpl_Factory(Provider<ScanRepository> scanRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public GetPickedParcelsUseCaseImpl get() {
    return newInstance(scanRepositoryProvider.get());
  }

  public static GetPickedParcelsUseCaseImpl_Factory create(
      Provider<ScanRepository> scanRepositoryProvider) {
    return new GetPickedParcelsUseCaseImpl_Factory(scanRepositoryProvider);
  }

  /**
   * Bypasses the provider, so a caller that already holds a ScanRepository can construct the use
   * case without a factory instance.
   */
  public static GetPickedParcelsUseCaseImpl newInstance(ScanRepository scanRepository) {
    return new GetPickedParcelsUseCaseImpl(scanRepository);
  }
}
