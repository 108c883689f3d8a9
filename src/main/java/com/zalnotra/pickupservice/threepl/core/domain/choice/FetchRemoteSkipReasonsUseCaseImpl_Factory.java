/*
 * Builds FetchRemoteSkipReasonsUseCaseImpl objects for Dagger. Each get() asks the stored Provider
 * for a ReasonRepository and passes it to newInstance, which runs the constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRemoteSkipReasonsUseCaseImpl_Factory implements Factory<FetchRemoteSkipReasonsUseCaseImpl> {
  private final Provider<ReasonRepository> reasonRepositoryProvider;

  public FetchRemoteSkipReasonsUseCaseImpl_Factory(
      Provider<ReasonRepository> reasonRepositoryProvider) {
    // Stored without a null check, so a null provider shows up only as a NullPointerException on
    // the first get(), not when the factory is created.
    this.reasonRepositoryProvider = reasonRepositoryProvider;
  }

  @Override
  public FetchRemoteSkipReasonsUseCaseImpl get() {
    return newInstance(reasonRepositoryProvider.get());
  }

  public static FetchRemoteSkipReasonsUseCaseImpl_Factory create(
      Provider<ReasonRepository> reasonRepositoryProvider) {
    return new FetchRemoteSkipReasonsUseCaseImpl_Factory(reasonRepositoryProvider);
  }

  public static FetchRemoteSkipReasonsUseCaseImpl newInstance(ReasonRepository reasonRepository) {
    return new FetchRemoteSkipReasonsUseCaseImpl(reasonRepository);
  }
}
