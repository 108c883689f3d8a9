/*
 * Dagger factory for FeatureToggle. Every get() asks CommonModule.Companion.provideFeatureToggle()
 * again, keeps no cached copy, and fails with a NullPointerException if the module returns null.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideFeatureToggleFactory implements Factory<FeatureToggle> {
  @Override
  public FeatureToggle get() {
    return provideFeatureToggle();
  }

  public static CommonModule_Companion_ProvideFeatureToggleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureToggle provideFeatureToggle() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideFeatureToggle());
  }

  /**
   * This factory needs no dependencies, so create() always returns this one lazily built instance.
   */
  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideFeatureToggleFactory INSTANCE = new CommonModule_Companion_ProvideFeatureToggleFactory();
  }
}
