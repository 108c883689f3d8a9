/*
 * Builds SyncErrorViewModel objects for Dagger. Each get call pulls one GetSyncEventUseCase from
 * the stored provider and passes it to the constructor through newInstance.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror;

import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSyncEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncErrorViewModel_Factory implements Factory<SyncErrorViewModel> {
  private final Provider<GetSyncEventUseCase> getSyncEventUseCaseProvider;

  public SyncErrorViewModel_Factory(
      Provider<GetSyncEventUseCase> getSyncEventUseCaseProvider) {
    this.getSyncEventUseCaseProvider = getSyncEventUseCaseProvider;
  }

  @Override
  public SyncErrorViewModel get() {
    // The provider is asked once per get call, so sharing of the use case depends on its scope.
    return newInstance(getSyncEventUseCaseProvider.get());
  }

  public static SyncErrorViewModel_Factory create(
      Provider<GetSyncEventUseCase> getSyncEventUseCaseProvider) {
    return new SyncErrorViewModel_Factory(getSyncEventUseCaseProvider);
  }

  /**
   * Builds the view model directly from a use case the caller already holds.
   */
  public static SyncErrorViewModel newInstance(GetSyncEventUseCase getSyncEventUseCase) {
    return new SyncErrorViewModel(getSyncEventUseCase);
  }
}
