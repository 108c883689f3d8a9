/*
 * Builds AppConfigMgr from a Context provider: get() asks the provider for a Context on each call
 * and constructs a new AppConfigMgr, while create and newInstance give the factory or a direct
 * instance.
 */
package com.zalnotra.pickupservice.threepl.core.base.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppConfigMgr_Factory implements Factory<AppConfigMgr> {
  private final Provider<Context> contextProvider;

  public AppConfigMgr_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigMgr get() {
    return newInstance(contextProvider.get());
  }

  public static AppConfigMgr_Factory create(Provider<Context> contextProvider) {
    return new AppConfigMgr_Factory(contextProvider);
  }

  public static AppConfigMgr newInstance(Context context) {
    return new AppConfigMgr(context);
  }
}
