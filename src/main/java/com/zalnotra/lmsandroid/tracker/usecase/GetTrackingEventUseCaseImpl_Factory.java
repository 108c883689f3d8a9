/*
 * Dagger factory that creates GetTrackingEventUseCaseImpl from an EventRepository provider,
 * building a new use case on each get call.
 */
package com.zalnotra.lmsandroid.tracker.usecase;

import com.zalnotra.lmsandroid.tracker.repository.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTrackingEventUseCaseImpl_Factory implements Factory<GetTrackingEventUseCaseImpl> {
  private final Provider<EventRepository> repoProvider;

  public GetTrackingEventUseCaseImpl_Factory(Provider<EventRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTrackingEventUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  // Stores the provider without resolving it; the repository is first requested when get runs.
  public static GetTrackingEventUseCaseImpl_Factory create(Provider<EventRepository> repoProvider) {
    return new GetTrackingEventUseCaseImpl_Factory(repoProvider);
  }

  public static GetTrackingEventUseCaseImpl newInstance(EventRepository repo) {
    return new GetTrackingEventUseCaseImpl(repo);
  }
}
