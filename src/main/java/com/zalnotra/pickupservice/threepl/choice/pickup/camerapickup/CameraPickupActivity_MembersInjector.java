/*
 * Fills the locationHelper and soundController fields of a CameraPickupActivity from two
 * Providers. create wraps the providers in a new injector. injectMembers asks each provider for a
 * value and hands it to a static setter, which writes the field directly, so neither field can be
 * private.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraPickupActivity_MembersInjector implements MembersInjector<CameraPickupActivity> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<SoundController> soundControllerProvider;

  public CameraPickupActivity_MembersInjector(Provider<LocationHelper> locationHelperProvider,
      Provider<SoundController> soundControllerProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.soundControllerProvider = soundControllerProvider;
  }

  public static MembersInjector<CameraPickupActivity> create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<SoundController> soundControllerProvider) {
    return new CameraPickupActivity_MembersInjector(locationHelperProvider, soundControllerProvider);
  }

  @Override
  public void injectMembers(CameraPickupActivity instance) {
    // The location helper is set before the sound controller. Each injectMembers call asks both
    // providers again, so their scoping decides whether the activity gets shared or new objects.
    injectLocationHelper(instance, locationHelperProvider.get());
    injectSoundController(instance, soundControllerProvider.get());
  }

  public static void injectLocationHelper(CameraPickupActivity instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectSoundController(CameraPickupActivity instance,
      SoundController soundController) {
    instance.soundController = soundController;
  }
}
