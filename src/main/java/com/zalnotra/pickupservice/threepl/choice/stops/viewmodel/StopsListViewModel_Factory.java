/*
 * Builds StopsListViewModel objects for Dagger. Each get call pulls one GetStatisticsUseCase and
 * one PhoneCallHelper from the stored providers and hands them to the constructor through
 * newInstance.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.viewmodel;

import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetStatisticsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopsListViewModel_Factory implements Factory<StopsListViewModel> {
  private final Provider<GetStatisticsUseCase> getStatisticsUseCaseProvider;

  private final Provider<PhoneCallHelper> callHelperProvider;

  public StopsListViewModel_Factory(Provider<GetStatisticsUseCase> getStatisticsUseCaseProvider,
      Provider<PhoneCallHelper> callHelperProvider) {
    this.getStatisticsUseCaseProvider = getStatisticsUseCaseProvider;
    this.callHelperProvider = callHelperProvider;
  }

  @Override
  public StopsListViewModel get() {
    // Each provider is asked once per get call, so whether two view models share a use case or
    // helper depends on how those providers are scoped.
    return newInstance(getStatisticsUseCaseProvider.get(), callHelperProvider.get());
  }

  public static StopsListViewModel_Factory create(
      Provider<GetStatisticsUseCase> getStatisticsUseCaseProvider,
      Provider<PhoneCallHelper> callHelperProvider) {
    return new StopsListViewModel_Factory(getStatisticsUseCaseProvider, callHelperProvider);
  }

  /**
   * Builds the view model without the providers, for callers that already hold both dependencies.
   */
  public static StopsListViewModel newInstance(GetStatisticsUseCase getStatisticsUseCase,
      PhoneCallHelper callHelper) {
    return new StopsListViewModel(getStatisticsUseCase, callHelper);
  }
}
