/*
 * Dagger factory for OssDatabase. Each get() reads a Context from contextProvider and calls
 * OssModule.Companion.provideOssDatabase with it. A null result throws a NullPointerException.
 * This factory keeps no instance, so whether one database object is reused is decided by
 * OssModule.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import android.content.Context;
import com.zalnotra.pickupservice.threepl.core.base.oss.database.OssDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OssModule_Companion_ProvideOssDatabaseFactory implements Factory<OssDatabase> {
  private final Provider<Context> contextProvider;

  public OssModule_Companion_ProvideOssDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OssDatabase get() {
    return provideOssDatabase(contextProvider.get());
  }

  public static OssModule_Companion_ProvideOssDatabaseFactory create(Provider<Context> contextProvider) {
    return new OssModule_Companion_ProvideOssDatabaseFactory(contextProvider);
  }

  /**
   * The static form takes the Context directly, for callers that do not go through a provider.
   */
  public static OssDatabase provideOssDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(OssModule.Companion.provideOssDatabase(context));
  }
}
