/*
 * Builds GetRunsheetWithStopDetailsUseCaseImpl objects for Dagger from three repository providers:
 * runsheets, stops and warehouses. The constructor and create() only store the providers. get()
 * queries each one once per call, in field order, and newInstance passes the three repositories to
 * the use-case constructor. Every get() therefore returns a new use case, while sharing of the
 * repositories follows the providers' own bindings.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRunsheetWithStopDetailsUseCaseImpl_Factory implements Factory<GetRunsheetWithStopDetailsUseCaseImpl> {
  private final Provider<RunsheetRepository> runsheetRepositoryProvider;

  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  public GetRunsheetWithStopDetailsUseCaseImpl_Factory(
      Provider<RunsheetRepository> runsheetRepositoryProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider) {
    this.runsheetRepositoryProvider = runsheetRepositoryProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
  }

  @Override
  public GetRunsheetWithStopDetailsUseCaseImpl get() {
    // The order here is runsheet, stop, then warehouse, matching newInstance's parameters. The
    // three types differ, so a misordered argument fails to compile rather than silently wiring
    // the wrong repository.
    return newInstance(runsheetRepositoryProvider.get(), stopRepositoryProvider.get(), warehouseRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor; no provider is called here.
   */
  public static GetRunsheetWithStopDetailsUseCaseImpl_Factory create(
      Provider<RunsheetRepository> runsheetRepositoryProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider) {
    return new GetRunsheetWithStopDetailsUseCaseImpl_Factory(runsheetRepositoryProvider, stopRepositoryProvider, warehouseRepositoryProvider);
  }

  public static GetRunsheetWithStopDetailsUseCaseImpl newInstance(
      RunsheetRepository runsheetRepository, StopRepository stopRepository,
      WarehouseRepository warehouseRepository) {
    return new GetRunsheetWithStopDetailsUseCaseImpl(runsheetRepository, stopRepository, warehouseRepository);
  }
}
