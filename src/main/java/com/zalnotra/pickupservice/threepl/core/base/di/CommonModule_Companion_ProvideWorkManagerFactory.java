/*
 * Dagger factory for WorkManager. On each get() it resolves the application Context through
 * appContextProvider and calls CommonModule.Companion.provideWorkManager with it. The result is
 * not cached, and a null result throws a NullPointerException.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import android.content.Context;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> appContextProvider;

  public CommonModule_Companion_ProvideWorkManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(appContextProvider.get());
  }

  public static CommonModule_Companion_ProvideWorkManagerFactory create(Provider<Context> appContextProvider) {
    return new CommonModule_Companion_ProvideWorkManagerFactory(appContextProvider);
  }

  /**
   * This static form lets callers that already hold a Context skip the provider, while still
   * keeping the null check.
   */
  public static WorkManager provideWorkManager(Context appContext) {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideWorkManager(appContext));
  }
}
