/*
 * Sets the single injected field of Tracker, the tracking-event use case, from a provider captured
 * at construction.
 */
package com.zalnotra.lmsandroid.tracker;

import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tracker_MembersInjector implements MembersInjector<Tracker> {
  private final Provider<AddTrackingEventUseCase> addTrackingEventUseCaseProvider;

  public Tracker_MembersInjector(
      Provider<AddTrackingEventUseCase> addTrackingEventUseCaseProvider) {
    this.addTrackingEventUseCaseProvider = addTrackingEventUseCaseProvider;
  }

  public static MembersInjector<Tracker> create(
      Provider<AddTrackingEventUseCase> addTrackingEventUseCaseProvider) {
    return new Tracker_MembersInjector(addTrackingEventUseCaseProvider);
  }

  @Override
  public void injectMembers(Tracker instance) {
    // The provider is asked for a value on every injectMembers call, and the result is written
    // straight into the field, which therefore must be visible from this package.
    injectAddTrackingEventUseCase(instance, addTrackingEventUseCaseProvider.get());
  }

  public static void injectAddTrackingEventUseCase(Tracker instance,
      AddTrackingEventUseCase addTrackingEventUseCase) {
    instance.addTrackingEventUseCase = addTrackingEventUseCase;
  }
}
