/*
 * Fills HelperPickupActivity's soundController field from one Provider. create wraps the provider
 * in a new injector, and injectMembers asks the provider for a value on every call. It passes that
 * value to the static setter, which assigns the field directly, so the field cannot be private.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper;

import com.zalnotra.pickupservice.threepl.core.base.utils.SoundController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelperPickupActivity_MembersInjector implements MembersInjector<HelperPickupActivity> {
  private final Provider<SoundController> soundControllerProvider;

  public HelperPickupActivity_MembersInjector(Provider<SoundController> soundControllerProvider) {
    this.soundControllerProvider = soundControllerProvider;
  }

  public static MembersInjector<HelperPickupActivity> create(
      Provider<SoundController> soundControllerProvider) {
    return new HelperPickupActivity_MembersInjector(soundControllerProvider);
  }

  @Override
  public void injectMembers(HelperPickupActivity instance) {
    injectSoundController(instance, soundControllerProvider.get());
  }

  // Assigns without a null check, so a null from the provider is stored as is.
  public static void injectSoundController(HelperPickupActivity instance,
      SoundController soundController) {
    instance.soundController = soundController;
  }
}
