/*
 * Builds SyncOfflineWarehouseUseCase for Dagger from a WarehouseRepository provider and an
 * OssHelper provider, not the StopRepository the other use cases here take. The providers are held
 * unresolved until get(), which fetches one of each and hands them to newInstance. newInstance
 * alone can also build the use case from objects already in hand.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncOfflineWarehouseUseCase_Factory implements Factory<SyncOfflineWarehouseUseCase> {
  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<OssHelper> ossHelperProvider;

  public SyncOfflineWarehouseUseCase_Factory(
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<OssHelper> ossHelperProvider) {
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  @Override
  public SyncOfflineWarehouseUseCase get() {
    // Order matters: the repository is the first constructor argument and the OssHelper the
    // second.
    return newInstance(warehouseRepositoryProvider.get(), ossHelperProvider.get());
  }

  public static SyncOfflineWarehouseUseCase_Factory create(
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<OssHelper> ossHelperProvider) {
    return new SyncOfflineWarehouseUseCase_Factory(warehouseRepositoryProvider, ossHelperProvider);
  }

  public static SyncOfflineWarehouseUseCase newInstance(
      WarehouseRepository warehouseRepository, OssHelper ossHelper) {
    return new SyncOfflineWarehouseUseCase(warehouseRepository, ossHelper);
  }
}
