/*
 * Supplies ManualSearchViewModel instances to Dagger from three use-case providers. The
 * constructor or create only stores the providers. Each get call resolves all three in the order
 * search, pickup, unpickup and passes them to newInstance, which calls the view model constructor
 * with that same order. Nothing is cached, so every get call yields a separate view model, and
 * whether the use cases inside it are shared depends only on how their providers are bound.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel;

import com.zalnotra.pickupservice.threepl.core.domain.choice.ManualSearchUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualSearchViewModel_Factory implements Factory<ManualSearchViewModel> {
  private final Provider<ManualSearchUseCase> manualSearchUseCaseProvider;

  private final Provider<PickupUseCase> pickupUseCaseProvider;

  private final Provider<UnpickupUseCase> unpickupProvider;

  public ManualSearchViewModel_Factory(Provider<ManualSearchUseCase> manualSearchUseCaseProvider,
      Provider<PickupUseCase> pickupUseCaseProvider, Provider<UnpickupUseCase> unpickupProvider) {
    // The providers are stored here but not called, so a dependency that cannot be built only
    // fails later, when a view model is requested through get.
    this.manualSearchUseCaseProvider = manualSearchUseCaseProvider;
    this.pickupUseCaseProvider = pickupUseCaseProvider;
    this.unpickupProvider = unpickupProvider;
  }

  @Override
  public ManualSearchViewModel get() {
    // Each call queries every provider once. Two get calls therefore build two view models and
    // make six provider calls in total.
    return newInstance(manualSearchUseCaseProvider.get(), pickupUseCaseProvider.get(), unpickupProvider.get());
  }

  public static ManualSearchViewModel_Factory create(
      Provider<ManualSearchUseCase> manualSearchUseCaseProvider,
      Provider<PickupUseCase> pickupUseCaseProvider, Provider<UnpickupUseCase> unpickupProvider) {
    return new ManualSearchViewModel_Factory(manualSearchUseCaseProvider, pickupUseCaseProvider, unpickupProvider);
  }

  /**
   * Static, so a caller that already holds the three use cases can build the view model without
   * any factory or provider.
   */
  public static ManualSearchViewModel newInstance(ManualSearchUseCase manualSearchUseCase,
      PickupUseCase pickupUseCase, UnpickupUseCase unpickupUseCase) {
    return new ManualSearchViewModel(manualSearchUseCase, pickupUseCase, unpickupUseCase);
  }
}
