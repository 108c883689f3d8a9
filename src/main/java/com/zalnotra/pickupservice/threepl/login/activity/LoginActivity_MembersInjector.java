/*
 * Dagger members injector for LoginActivity: injectMembers reads a FeatureToggle from the provider
 * and assigns it through the static injectFeatureToggle.
 */
package com.zalnotra.pickupservice.threepl.login.activity;

import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<FeatureToggle> featureToggleProvider;

  public LoginActivity_MembersInjector(Provider<FeatureToggle> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<FeatureToggle> featureToggleProvider) {
    return new LoginActivity_MembersInjector(featureToggleProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  public static void injectFeatureToggle(LoginActivity instance, FeatureToggle featureToggle) {
    // This writes the field directly, so featureToggle cannot be private in LoginActivity, and it
    // stays unset until injection has run.
    instance.featureToggle = featureToggle;
  }
}
