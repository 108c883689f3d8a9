/*
 * Supplies the WarehouseViewModel key string to Dagger. Both get and the static provide call
 * KeyModule.provide and reject a null result through checkNotNullFromProvides, while create
 * returns one shared factory.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WarehouseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WarehouseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WarehouseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the shared instance only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final WarehouseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarehouseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
