/*
 * Dagger factory that exposes NetworkModule.Companion.provideChoiceApi as the ChoiceApi binding:
 * get takes a Context from its provider and forwards it to the static provideChoiceApi, which
 * calls the module method.
 */
package com.zalnotra.pickupservice.threepl.core.network.di;

import android.content.Context;

import com.zalnotra.pickupservice.threepl.core.network.ChoiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideChoiceApiFactory implements Factory<ChoiceApi> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_Companion_ProvideChoiceApiFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ChoiceApi get() {
    return provideChoiceApi(appContextProvider.get());
  }

  public static NetworkModule_Companion_ProvideChoiceApiFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkModule_Companion_ProvideChoiceApiFactory(appContextProvider);
  }

  public static ChoiceApi provideChoiceApi(Context appContext) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing ChoiceApi
    // fails at this point instead of later in the code that uses it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideChoiceApi(appContext));
  }
}
