/*
 * Dagger factory that creates AddTrackingEventUseCaseImpl from a GeneralInfo and an
 * EventRepository. Each get call asks both providers for a value and builds a new use case, so
 * whether those dependencies are shared is up to the providers.
 */
package com.zalnotra.lmsandroid.tracker.usecase;

import com.zalnotra.lmsandroid.tracker.repository.EventRepository;
import com.zalnotra.lmsandroid.tracker.util.GeneralInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddTrackingEventUseCaseImpl_Factory implements Factory<AddTrackingEventUseCaseImpl> {
  private final Provider<GeneralInfo> generalInfoProvider;

  private final Provider<EventRepository> repoProvider;

  public AddTrackingEventUseCaseImpl_Factory(Provider<GeneralInfo> generalInfoProvider,
      Provider<EventRepository> repoProvider) {
    this.generalInfoProvider = generalInfoProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AddTrackingEventUseCaseImpl get() {
    return newInstance(generalInfoProvider.get(), repoProvider.get());
  }

  // Only stores the providers; nothing is resolved until get runs.
  public static AddTrackingEventUseCaseImpl_Factory create(
      Provider<GeneralInfo> generalInfoProvider, Provider<EventRepository> repoProvider) {
    return new AddTrackingEventUseCaseImpl_Factory(generalInfoProvider, repoProvider);
  }

  // Builds directly from values that are already resolved, bypassing the providers.
  public static AddTrackingEventUseCaseImpl newInstance(GeneralInfo generalInfo,
      EventRepository repo) {
    return new AddTrackingEventUseCaseImpl(generalInfo, repo);
  }
}
