/*
 * Builds CameraPickupViewModel instances for Dagger from eight Providers: pickup, unpickup, picked
 * parcels, advertising manager, server manager, an Android Context, account info and event
 * tracking. The constructor or create only stores the providers. get asks every provider once, in
 * the order listed, and passes the results to newInstance, which calls the view model's
 * constructor with the same argument order. Nothing is cached here, so each get call yields a new
 * view model.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup;

import android.content.Context;

import com.zalnotra.pickupservice.threepl.ble.server.AdvertisingManager;
import com.zalnotra.pickupservice.threepl.ble.server.ServerManager;
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraPickupViewModel_Factory implements Factory<CameraPickupViewModel> {
  // Providers are held rather than resolved, so no dependency is built until get runs. The eight
  // fields line up one-to-one with newInstance's parameters.
  private final Provider<PickupUseCase> pickupProvider;

  private final Provider<UnpickupUseCase> unpickupProvider;

  private final Provider<GetPickedParcelsUseCase> getPickedParcelsUseCaseProvider;

  private final Provider<AdvertisingManager> advertiserProvider;

  private final Provider<ServerManager> serverManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider;

  private final Provider<EventTrackingUseCase> eventTrackingUseCaseProvider;

  public CameraPickupViewModel_Factory(Provider<PickupUseCase> pickupProvider,
      Provider<UnpickupUseCase> unpickupProvider,
      Provider<GetPickedParcelsUseCase> getPickedParcelsUseCaseProvider,
      Provider<AdvertisingManager> advertiserProvider, Provider<ServerManager> serverManagerProvider,
      Provider<Context> contextProvider,
      Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider,
      Provider<EventTrackingUseCase> eventTrackingUseCaseProvider) {
    this.pickupProvider = pickupProvider;
    this.unpickupProvider = unpickupProvider;
    this.getPickedParcelsUseCaseProvider = getPickedParcelsUseCaseProvider;
    this.advertiserProvider = advertiserProvider;
    this.serverManagerProvider = serverManagerProvider;
    this.contextProvider = contextProvider;
    this.getAccountInfoUseCaseProvider = getAccountInfoUseCaseProvider;
    this.eventTrackingUseCaseProvider = eventTrackingUseCaseProvider;
  }

  @Override
  public CameraPickupViewModel get() {
    // Each provider is called once per get, from left to right, so any work a provider does to
    // build its object happens here. The values are passed by position, so they must follow the
    // constructor's parameter order.
    return newInstance(pickupProvider.get(), unpickupProvider.get(), getPickedParcelsUseCaseProvider.get(), advertiserProvider.get(), serverManagerProvider.get(), contextProvider.get(), getAccountInfoUseCaseProvider.get(), eventTrackingUseCaseProvider.get());
  }

  // Static equivalent of the constructor, so callers can build the factory without using new.
  public static CameraPickupViewModel_Factory create(Provider<PickupUseCase> pickupProvider,
      Provider<UnpickupUseCase> unpickupProvider,
      Provider<GetPickedParcelsUseCase> getPickedParcelsUseCaseProvider,
      Provider<AdvertisingManager> advertiserProvider, Provider<ServerManager> serverManagerProvider,
      Provider<Context> contextProvider,
      Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider,
      Provider<EventTrackingUseCase> eventTrackingUseCaseProvider) {
    return new CameraPickupViewModel_Factory(pickupProvider, unpickupProvider, getPickedParcelsUseCaseProvider, advertiserProvider, serverManagerProvider, contextProvider, getAccountInfoUseCaseProvider, eventTrackingUseCaseProvider);
  }

  // Lets callers that already hold resolved dependencies build the view model directly, skipping
  // the providers. get also goes through here, so a change to the constructor only needs to be
  // mirrored in this method.
  public static CameraPickupViewModel newInstance(PickupUseCase pickup,
      UnpickupUseCase unpickup, GetPickedParcelsUseCase getPickedParcelsUseCase,
      AdvertisingManager advertiser, ServerManager serverManager, Context context,
      GetAccountInfoUseCase getAccountInfoUseCase,
      EventTrackingUseCase eventTrackingUseCase) {
    return new CameraPickupViewModel(pickup, unpickup, getPickedParcelsUseCase, advertiser, serverManager, context, getAccountInfoUseCase, eventTrackingUseCase);
  }
}
