/*
 * Dagger factory for ChoiceMockAPi: it holds a Context provider, and each get call fetches a
 * context and hands it to newInstance, which builds a new ChoiceMockAPi.
 */
package com.zalnotra.pickupservice.threepl.core.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceMockAPi_Factory implements Factory<ChoiceMockAPi> {
  private final Provider<Context> appContextProvider;

  public ChoiceMockAPi_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ChoiceMockAPi get() {
    return newInstance(appContextProvider.get());
  }

  public static ChoiceMockAPi_Factory create(Provider<Context> appContextProvider) {
    return new ChoiceMockAPi_Factory(appContextProvider);
  }

  /**
   * Lets callers that already hold a Context build the object without going through a provider.
   */
  public static ChoiceMockAPi newInstance(Context appContext) {
    return new ChoiceMockAPi(appContext);
  }
}
