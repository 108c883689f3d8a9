/*
 * Dagger factory for Gson. Each get() calls CommonModule.Companion.provideGson() afresh, and
 * checkNotNullFromProvides rejects a null result with a NullPointerException.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static CommonModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideGson());
  }

  /**
   * One shared factory instance, created the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideGsonFactory INSTANCE = new CommonModule_Companion_ProvideGsonFactory();
  }
}
