/*
 * Supplies the WarehouseProofViewModel key string through a factory: get() and the static
 * provide() both return KeyModule.provide() after a non-null check, and create() hands out one
 * shared instance.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WarehouseProofViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WarehouseProofViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WarehouseProofViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating the shared factory until create() first reads INSTANCE, and
  // class initialization makes that happen once.
  private static final class InstanceHolder {
    private static final WarehouseProofViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarehouseProofViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
