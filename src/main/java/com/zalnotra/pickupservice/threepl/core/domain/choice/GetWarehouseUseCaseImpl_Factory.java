/*
 * Supplies GetWarehouseUseCaseImpl objects through Dagger's Factory contract. get() takes a
 * WarehouseRepository from the stored provider and passes it to newInstance, which calls the
 * constructor, so each get() yields a separate instance.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWarehouseUseCaseImpl_Factory implements Factory<GetWarehouseUseCaseImpl> {
  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  public GetWarehouseUseCaseImpl_Factory(
      Provider<WarehouseRepository> warehouseRepositoryProvider) {
    // The provider is stored without a null check, so a null provider fails only later, when get()
    // calls it.
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
  }

  @Override
  public GetWarehouseUseCaseImpl get() {
    return newInstance(warehouseRepositoryProvider.get());
  }

  public static GetWarehouseUseCaseImpl_Factory create(
      Provider<WarehouseRepository> warehouseRepositoryProvider) {
    return new GetWarehouseUseCaseImpl_Factory(warehouseRepositoryProvider);
  }

  /**
   * Takes a ready repository and skips providers, so a caller that already holds a
   * WarehouseRepository can build the use case directly.
   */
  public static GetWarehouseUseCaseImpl newInstance(WarehouseRepository warehouseRepository) {
    return new GetWarehouseUseCaseImpl(warehouseRepository);
  }
}
