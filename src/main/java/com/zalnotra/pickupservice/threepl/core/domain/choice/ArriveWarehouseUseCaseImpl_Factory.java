/*
 * Builds ArriveWarehouseUseCaseImpl objects for Dagger from four providers: LocationHelper,
 * WarehouseRepository, OssHelper and OfflineHelper. The constructor and create() only store the
 * providers, and nothing is resolved until get() runs. get() asks each provider once, in the same
 * order as the fields, and forwards the four values to newInstance. newInstance calls the use-case
 * constructor, so each get() returns a new use case. Whether the helpers themselves are shared
 * depends on how their providers are bound.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository;
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArriveWarehouseUseCaseImpl_Factory implements Factory<ArriveWarehouseUseCaseImpl> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<OssHelper> ossHelperProvider;

  private final Provider<OfflineHelper> offlineHelperProvider;

  public ArriveWarehouseUseCaseImpl_Factory(Provider<LocationHelper> locationHelperProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<OssHelper> ossHelperProvider, Provider<OfflineHelper> offlineHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.ossHelperProvider = ossHelperProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  @Override
  public ArriveWarehouseUseCaseImpl get() {
    // Provider calls run left to right: location helper, warehouse repository, OssHelper, then
    // offline helper. An exception from one stops the later ones from being called, and no use
    // case is built.
    return newInstance(locationHelperProvider.get(), warehouseRepositoryProvider.get(), ossHelperProvider.get(), offlineHelperProvider.get());
  }

  public static ArriveWarehouseUseCaseImpl_Factory create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<OssHelper> ossHelperProvider, Provider<OfflineHelper> offlineHelperProvider) {
    return new ArriveWarehouseUseCaseImpl_Factory(locationHelperProvider, warehouseRepositoryProvider, ossHelperProvider, offlineHelperProvider);
  }

  public static ArriveWarehouseUseCaseImpl newInstance(LocationHelper locationHelper,
      WarehouseRepository warehouseRepository, OssHelper ossHelper,
      OfflineHelper offlineHelper) {
    return new ArriveWarehouseUseCaseImpl(locationHelper, warehouseRepository, ossHelper, offlineHelper);
  }
}
