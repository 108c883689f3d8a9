/*
 * Builds CheckWarehouseUseCaseImpl objects for Dagger from two repository providers, one for
 * warehouses and one for runsheets. get() fetches a value from each provider and passes both to
 * newInstance, which calls the constructor, so every call returns a new use case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckWarehouseUseCaseImpl_Factory implements Factory<CheckWarehouseUseCaseImpl> {
  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<RunsheetRepository> runsheetRepositoryProvider;

  public CheckWarehouseUseCaseImpl_Factory(Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<RunsheetRepository> runsheetRepositoryProvider) {
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.runsheetRepositoryProvider = runsheetRepositoryProvider;
  }

  @Override
  public CheckWarehouseUseCaseImpl get() {
    // The warehouse repository is fetched first and the runsheet repository second, which is the
    // order newInstance takes them. The two parameters have different types, so swapping them
    // would not compile.
    return newInstance(warehouseRepositoryProvider.get(), runsheetRepositoryProvider.get());
  }

  public static CheckWarehouseUseCaseImpl_Factory create(
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<RunsheetRepository> runsheetRepositoryProvider) {
    return new CheckWarehouseUseCaseImpl_Factory(warehouseRepositoryProvider, runsheetRepositoryProvider);
  }

  public static CheckWarehouseUseCaseImpl newInstance(WarehouseRepository warehouseRepository,
      RunsheetRepository runsheetRepository) {
    return new CheckWarehouseUseCaseImpl(warehouseRepository, runsheetRepository);
  }
}
