/*
 * Builds LocationHelperImpl objects from provided dependencies. create only stores the Context and
 * Gson providers and resolves nothing. Each get() then pulls one Context and one Gson and hands
 * them to newInstance, so every call constructs a new helper.
 */
package com.zalnotra.pickupservice.threepl.core.base.location;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationHelperImpl_Factory implements Factory<LocationHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public LocationHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationHelperImpl get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static LocationHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new LocationHelperImpl_Factory(contextProvider, gsonProvider);
  }

  // Constructs straight from the given arguments, without touching any provider.
  public static LocationHelperImpl newInstance(Context context, Gson gson) {
    return new LocationHelperImpl(context, gson);
  }
}
