/*
 * Dagger factory for ChoiceApiServiceImpl: each get call asks the stored ChoiceApi provider for an
 * api and passes it to newInstance, which constructs a new service object.
 */
package com.zalnotra.pickupservice.threepl.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceApiServiceImpl_Factory implements Factory<ChoiceApiServiceImpl> {
  private final Provider<ChoiceApi> apiProvider;

  public ChoiceApiServiceImpl_Factory(Provider<ChoiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChoiceApiServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ChoiceApiServiceImpl_Factory create(Provider<ChoiceApi> apiProvider) {
    return new ChoiceApiServiceImpl_Factory(apiProvider);
  }

  public static ChoiceApiServiceImpl newInstance(ChoiceApi api) {
    return new ChoiceApiServiceImpl(api);
  }
}
