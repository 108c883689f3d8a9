/*
 * Builds ReasonsViewModel objects for Dagger. Each get call pulls one LoadSkipReasonsUseCase and
 * one SkipStopUseCase from the stored providers and hands them to the constructor through
 * newInstance.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel;

import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadSkipReasonsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.SkipStopUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReasonsViewModel_Factory implements Factory<ReasonsViewModel> {
  private final Provider<LoadSkipReasonsUseCase> loadReasonsProvider;

  private final Provider<SkipStopUseCase> skipStopUseCaseProvider;

  public ReasonsViewModel_Factory(Provider<LoadSkipReasonsUseCase> loadReasonsProvider,
      Provider<SkipStopUseCase> skipStopUseCaseProvider) {
    this.loadReasonsProvider = loadReasonsProvider;
    this.skipStopUseCaseProvider = skipStopUseCaseProvider;
  }

  @Override
  public ReasonsViewModel get() {
    // Each provider is asked once per get call, so whether two view models share a use case
    // depends on how those providers are scoped.
    return newInstance(loadReasonsProvider.get(), skipStopUseCaseProvider.get());
  }

  public static ReasonsViewModel_Factory create(
      Provider<LoadSkipReasonsUseCase> loadReasonsProvider,
      Provider<SkipStopUseCase> skipStopUseCaseProvider) {
    return new ReasonsViewModel_Factory(loadReasonsProvider, skipStopUseCaseProvider);
  }

  /**
   * Builds the view model without the providers, for callers that already hold both use cases.
   */
  public static ReasonsViewModel newInstance(LoadSkipReasonsUseCase loadReasonsUseCase,
      SkipStopUseCase skipStopUseCase) {
    return new ReasonsViewModel(loadReasonsUseCase, skipStopUseCase);
  }
}
