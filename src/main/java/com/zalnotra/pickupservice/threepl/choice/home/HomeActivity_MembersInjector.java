/*
 * Fills a HomeActivity's feature-toggle and location-helper fields after the activity already
 * exists, not through a constructor. injectMembers pulls one value from each provider at call time
 * and hands it to the static setters, which write the fields directly. Those fields must therefore
 * stay non-private and visible from this package.
 */
package com.zalnotra.pickupservice.threepl.choice.home;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;
import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<FeatureToggle> featureToggleProvider;
    private final Provider<LocationHelper> locationHelperProvider;

    public HomeActivity_MembersInjector(Provider<FeatureToggle> featureToggle, Provider<LocationHelper> locationHelperProvider) {
        this.featureToggleProvider = featureToggle;
        this.locationHelperProvider = locationHelperProvider;
    }

    public static MembersInjector<HomeActivity> create(Provider<FeatureToggle> featureToggle, Provider<LocationHelper> locationHelperProvider) {
        return new HomeActivity_MembersInjector(featureToggle, locationHelperProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HomeActivity instance) {
        // Each provider is asked again on every injection, so whether two activities share an
        // instance depends only on the provider.
        injectFeatureToggle(instance, this.featureToggleProvider.get());
        injectLocationHelper(instance, this.locationHelperProvider.get());
    }

    public static void injectFeatureToggle(HomeActivity instance, FeatureToggle featureToggle) {
        instance.featureToggle = featureToggle;
    }

    public static void injectLocationHelper(HomeActivity instance, LocationHelper locationHelper) {
        instance.locationHelper = locationHelper;
    }
}
