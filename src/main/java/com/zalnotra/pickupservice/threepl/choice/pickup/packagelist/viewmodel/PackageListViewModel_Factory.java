/*
 * Supplies PackageListViewModel instances to Dagger from five use-case providers: submitted
 * parcels, picked parcels, all parcels, pickup and unpickup. The constructor or create keeps the
 * providers. Each get call resolves all five in that order and hands them to newInstance, which
 * passes them to the view model constructor in the same order. The factory holds no view model
 * between calls, so repeated get calls construct distinct view models that each receive whatever
 * their providers return at that moment.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel;

import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageListViewModel_Factory implements Factory<PackageListViewModel> {
  /**
   * This provider and the four below are only read inside get, never during construction.
   */
  private final Provider<GetSubmittedParcelsUseCase> getSubmittedParcelsUseCaseProvider;

  private final Provider<LoadPickedParcelsUseCase> loadPickedParcelsProvider;

  private final Provider<LoadAllParcelsUseCase> loadAllParcelsProvider;

  private final Provider<PickupUseCase> pickupProvider;

  private final Provider<UnpickupUseCase> unpickupProvider;

  /**
   * The providers are assigned without any null check. A null provider therefore surfaces only
   * when get dereferences it, as a NullPointerException.
   */
  public PackageListViewModel_Factory(
      Provider<GetSubmittedParcelsUseCase> getSubmittedParcelsUseCaseProvider,
      Provider<LoadPickedParcelsUseCase> loadPickedParcelsProvider,
      Provider<LoadAllParcelsUseCase> loadAllParcelsProvider,
      Provider<PickupUseCase> pickupProvider, Provider<UnpickupUseCase> unpickupProvider) {
    this.getSubmittedParcelsUseCaseProvider = getSubmittedParcelsUseCaseProvider;
    this.loadPickedParcelsProvider = loadPickedParcelsProvider;
    this.loadAllParcelsProvider = loadAllParcelsProvider;
    this.pickupProvider = pickupProvider;
    this.unpickupProvider = unpickupProvider;
  }

  @Override
  public PackageListViewModel get() {
    // Resolution is left to right. If the third provider throws, the first two have already run,
    // the remaining two are never called, and no view model is returned.
    return newInstance(getSubmittedParcelsUseCaseProvider.get(), loadPickedParcelsProvider.get(), loadAllParcelsProvider.get(), pickupProvider.get(), unpickupProvider.get());
  }

  public static PackageListViewModel_Factory create(
      Provider<GetSubmittedParcelsUseCase> getSubmittedParcelsUseCaseProvider,
      Provider<LoadPickedParcelsUseCase> loadPickedParcelsProvider,
      Provider<LoadAllParcelsUseCase> loadAllParcelsProvider,
      Provider<PickupUseCase> pickupProvider, Provider<UnpickupUseCase> unpickupProvider) {
    // create and the constructor take the same parameter order. Every parameter has a distinct
    // type, so a misordered call does not compile.
    return new PackageListViewModel_Factory(getSubmittedParcelsUseCaseProvider, loadPickedParcelsProvider, loadAllParcelsProvider, pickupProvider, unpickupProvider);
  }

  /**
   * Static path that skips the providers entirely, for callers that already hold all five use
   * cases.
   */
  public static PackageListViewModel newInstance(
      GetSubmittedParcelsUseCase getSubmittedParcelsUseCase,
      LoadPickedParcelsUseCase loadPickedParcelsUseCase,
      LoadAllParcelsUseCase loadAllParcelsUseCase, PickupUseCase pickupUseCase,
      UnpickupUseCase unpickupUseCase) {
    return new PackageListViewModel(getSubmittedParcelsUseCase, loadPickedParcelsUseCase, loadAllParcelsUseCase, pickupUseCase, unpickupUseCase);
  }
}
