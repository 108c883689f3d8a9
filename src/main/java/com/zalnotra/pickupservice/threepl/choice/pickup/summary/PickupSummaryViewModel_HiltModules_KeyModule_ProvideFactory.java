/*
 * Adapts KeyModule.provide to a Dagger Factory of String, with a single shared instance returned
 * by create. get delegates to the static provide, which passes the key through
 * checkNotNullFromProvides so that a null return fails immediately.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickupSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickupSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PickupSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily, on the first call to create. Class initialization makes that
   * creation happen once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PickupSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
