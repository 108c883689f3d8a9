/*
 * Supplies PickupSummaryViewModel instances to Dagger from providers of four use cases and an
 * OssHelper. The constructor and create only store the providers. get resolves them in the order
 * picked parcels, complete stop, check last stop, check warehouse, oss, and passes the results to
 * newInstance, which calls the view model constructor in exactly that order. No view model is kept
 * between calls, so each get returns a new one.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary;

import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckLastStopUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CompleteStopUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupSummaryViewModel_Factory implements Factory<PickupSummaryViewModel> {
  private final Provider<LoadPickedParcelsUseCase> loadPickedParcelsProvider;

  private final Provider<CompleteStopUseCase> completeStopUseCaseProvider;

  private final Provider<CheckLastStopUseCase> checkLastStopUseCaseProvider;

  private final Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider;

  /**
   * This is the only dependency that is not a use case, yet it is stored, resolved and forwarded
   * exactly like the other four.
   */
  private final Provider<OssHelper> ossProvider;

  /**
   * The providers are kept but not called here, so resolving every dependency waits until a view
   * model is requested.
   */
  public PickupSummaryViewModel_Factory(
      Provider<LoadPickedParcelsUseCase> loadPickedParcelsProvider,
      Provider<CompleteStopUseCase> completeStopUseCaseProvider,
      Provider<CheckLastStopUseCase> checkLastStopUseCaseProvider,
      Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider,
      Provider<OssHelper> ossProvider) {
    this.loadPickedParcelsProvider = loadPickedParcelsProvider;
    this.completeStopUseCaseProvider = completeStopUseCaseProvider;
    this.checkLastStopUseCaseProvider = checkLastStopUseCaseProvider;
    this.checkWarehouseUseCaseProvider = checkWarehouseUseCaseProvider;
    this.ossProvider = ossProvider;
  }

  @Override
  public PickupSummaryViewModel get() {
    // The providers run left to right. If checkWarehouseUseCaseProvider throws, the first three
    // have already been called, ossProvider is skipped, and the exception propagates with no view
    // model built.
    return newInstance(loadPickedParcelsProvider.get(), completeStopUseCaseProvider.get(), checkLastStopUseCaseProvider.get(), checkWarehouseUseCaseProvider.get(), ossProvider.get());
  }

  /**
   * create has the same parameter order as the constructor. Since each type differs, passing
   * arguments in the wrong order does not compile.
   */
  public static PickupSummaryViewModel_Factory create(
      Provider<LoadPickedParcelsUseCase> loadPickedParcelsProvider,
      Provider<CompleteStopUseCase> completeStopUseCaseProvider,
      Provider<CheckLastStopUseCase> checkLastStopUseCaseProvider,
      Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider,
      Provider<OssHelper> ossProvider) {
    return new PickupSummaryViewModel_Factory(loadPickedParcelsProvider, completeStopUseCaseProvider, checkLastStopUseCaseProvider, checkWarehouseUseCaseProvider, ossProvider);
  }

  /**
   * Static, so a caller that already has all five dependencies can build the view model directly,
   * with no factory and no provider lookups.
   */
  public static PickupSummaryViewModel newInstance(
      LoadPickedParcelsUseCase loadPickedParcelsUseCase,
      CompleteStopUseCase completeStopUseCase, CheckLastStopUseCase checkLastStopUseCase,
      CheckWarehouseUseCase checkWarehouseUseCase, OssHelper oss) {
    return new PickupSummaryViewModel(loadPickedParcelsUseCase, completeStopUseCase, checkLastStopUseCase, checkWarehouseUseCase, oss);
  }
}
