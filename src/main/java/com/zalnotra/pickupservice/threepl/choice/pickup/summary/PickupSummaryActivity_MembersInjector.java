/*
 * Performs field injection on PickupSummaryActivity. injectMembers pulls one LocationHelper from
 * the stored provider and assigns it through the static injectLocationHelper, which writes the
 * activity's locationHelper field directly. The field is therefore only set once injectMembers
 * runs, not when the activity is constructed.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupSummaryActivity_MembersInjector implements MembersInjector<PickupSummaryActivity> {
  private final Provider<LocationHelper> locationHelperProvider;

  public PickupSummaryActivity_MembersInjector(Provider<LocationHelper> locationHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<PickupSummaryActivity> create(
      Provider<LocationHelper> locationHelperProvider) {
    return new PickupSummaryActivity_MembersInjector(locationHelperProvider);
  }

  @Override
  public void injectMembers(PickupSummaryActivity instance) {
    // The provider is asked again for every activity injected, so each activity receives whatever
    // the provider yields at that moment.
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  /**
   * Static so that a caller holding a LocationHelper can set the field without a provider or an
   * injector instance.
   */
  public static void injectLocationHelper(PickupSummaryActivity instance,
      LocationHelper locationHelper) {
    // This is a direct field write, so locationHelper cannot be private and must be reachable from
    // this package.
    instance.locationHelper = locationHelper;
  }
}
