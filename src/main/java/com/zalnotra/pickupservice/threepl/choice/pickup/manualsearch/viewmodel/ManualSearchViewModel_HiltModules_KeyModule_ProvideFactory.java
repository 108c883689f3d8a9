/*
 * Exposes KeyModule.provide as a Dagger Factory of String, backed by one shared instance. Both get
 * and the static provide return the class-name key after checkNotNullFromProvides rejects a null
 * result.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManualSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManualSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first call to create, so INSTANCE is built lazily and
   * exactly once under the JVM's class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final ManualSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
