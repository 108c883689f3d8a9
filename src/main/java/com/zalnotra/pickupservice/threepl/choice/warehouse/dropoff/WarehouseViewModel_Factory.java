/*
 * Builds WarehouseViewModel objects for Dagger. Each get call pulls one CheckWarehouseUseCase and
 * one GetWarehouseUseCase from the stored providers and hands them, in that order, to the
 * constructor through newInstance.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff;

import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetWarehouseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarehouseViewModel_Factory implements Factory<WarehouseViewModel> {
  private final Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider;

  private final Provider<GetWarehouseUseCase> getWarehouseUseCaseProvider;

  public WarehouseViewModel_Factory(Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider,
      Provider<GetWarehouseUseCase> getWarehouseUseCaseProvider) {
    this.checkWarehouseUseCaseProvider = checkWarehouseUseCaseProvider;
    this.getWarehouseUseCaseProvider = getWarehouseUseCaseProvider;
  }

  @Override
  public WarehouseViewModel get() {
    // Each provider is asked once per get call, so whether two view models share a use case
    // depends on how those providers are scoped. The argument order must match the constructor's
    // check-then-get parameter order.
    return newInstance(checkWarehouseUseCaseProvider.get(), getWarehouseUseCaseProvider.get());
  }

  public static WarehouseViewModel_Factory create(
      Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider,
      Provider<GetWarehouseUseCase> getWarehouseUseCaseProvider) {
    return new WarehouseViewModel_Factory(checkWarehouseUseCaseProvider, getWarehouseUseCaseProvider);
  }

  /**
   * Builds the view model without the providers, for callers that already hold both use cases.
   */
  public static WarehouseViewModel newInstance(CheckWarehouseUseCase checkWarehouseUseCase,
      GetWarehouseUseCase getWarehouseUseCase) {
    return new WarehouseViewModel(checkWarehouseUseCase, getWarehouseUseCase);
  }
}
