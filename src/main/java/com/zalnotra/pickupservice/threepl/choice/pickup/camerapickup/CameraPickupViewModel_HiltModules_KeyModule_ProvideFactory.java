/*
 * Supplies KeyModule's class-name string as a Dagger Factory. create returns one shared instance
 * held in a nested holder class, which the JVM initializes on first use. get and provide both
 * delegate to KeyModule.provide and pass the result through checkNotNullFromProvides.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraPickupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraPickupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CameraPickupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CameraPickupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraPickupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
