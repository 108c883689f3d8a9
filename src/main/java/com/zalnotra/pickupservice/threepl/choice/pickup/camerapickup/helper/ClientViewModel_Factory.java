/*
 * Builds ClientViewModel instances from a Context provider and a ScannerRepository provider. On
 * each call, get resolves both providers, context first, and passes them to newInstance, which
 * invokes the constructor. Nothing is cached, so every get returns a new view model, and create is
 * a static alternative to the constructor.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper;

import android.content.Context;

import com.zalnotra.pickupservice.threepl.ble.client.ScannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientViewModel_Factory implements Factory<ClientViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  public ClientViewModel_Factory(Provider<Context> contextProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
  }

  @Override
  public ClientViewModel get() {
    return newInstance(contextProvider.get(), scannerRepositoryProvider.get());
  }

  public static ClientViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    return new ClientViewModel_Factory(contextProvider, scannerRepositoryProvider);
  }

  // Can be called directly with already-resolved dependencies, bypassing the providers.
  public static ClientViewModel newInstance(Context context,
      ScannerRepository scannerRepository) {
    return new ClientViewModel(context, scannerRepository);
  }
}
