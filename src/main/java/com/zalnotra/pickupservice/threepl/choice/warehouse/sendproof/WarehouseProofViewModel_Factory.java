/*
 * Builds WarehouseProofViewModel instances from three providers: an OSS helper, an
 * arrive-warehouse use case and a check-warehouse use case. get() pulls a fresh value from each
 * provider on every call and passes them to newInstance, so each call yields a new view model.
 * create wraps the providers in a factory, and newInstance builds directly from ready objects.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof;

import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper;
import com.zalnotra.pickupservice.threepl.core.domain.choice.ArriveWarehouseUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WarehouseProofViewModel_Factory implements Factory<WarehouseProofViewModel> {
  // The held providers are read only inside get(), not at construction, so dependencies are
  // resolved per request.
  private final Provider<OssHelper> ossHelperProvider;

  private final Provider<ArriveWarehouseUseCase> arriveWarehouseUseCaseProvider;

  private final Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider;

  public WarehouseProofViewModel_Factory(Provider<OssHelper> ossHelperProvider,
      Provider<ArriveWarehouseUseCase> arriveWarehouseUseCaseProvider,
      Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider) {
    this.ossHelperProvider = ossHelperProvider;
    this.arriveWarehouseUseCaseProvider = arriveWarehouseUseCaseProvider;
    this.checkWarehouseUseCaseProvider = checkWarehouseUseCaseProvider;
  }

  @Override
  public WarehouseProofViewModel get() {
    return newInstance(ossHelperProvider.get(), arriveWarehouseUseCaseProvider.get(), checkWarehouseUseCaseProvider.get());
  }

  public static WarehouseProofViewModel_Factory create(Provider<OssHelper> ossHelperProvider,
      Provider<ArriveWarehouseUseCase> arriveWarehouseUseCaseProvider,
      Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider) {
    return new WarehouseProofViewModel_Factory(ossHelperProvider, arriveWarehouseUseCaseProvider, checkWarehouseUseCaseProvider);
  }

  // Argument order must match the WarehouseProofViewModel constructor: the OSS helper, then the
  // arrive use case, then the check use case.
  public static WarehouseProofViewModel newInstance(OssHelper ossHelper,
      ArriveWarehouseUseCase arriveWarehouseUseCase, CheckWarehouseUseCase checkWarehouseUseCase) {
    return new WarehouseProofViewModel(ossHelper, arriveWarehouseUseCase, checkWarehouseUseCase);
  }
}
