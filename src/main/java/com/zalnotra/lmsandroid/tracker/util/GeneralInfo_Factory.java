/*
 * Builds GeneralInfo objects for Dagger: each get() asks the held provider for a Context and hands
 * it to newInstance, which constructs a new GeneralInfo, so no instance is shared between calls.
 */
package com.zalnotra.lmsandroid.tracker.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralInfo_Factory implements Factory<GeneralInfo> {
  private final Provider<Context> contextProvider;

  public GeneralInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralInfo get() {
    return newInstance(contextProvider.get());
  }

  public static GeneralInfo_Factory create(Provider<Context> contextProvider) {
    return new GeneralInfo_Factory(contextProvider);
  }

  public static GeneralInfo newInstance(Context context) {
    return new GeneralInfo(context);
  }
}
