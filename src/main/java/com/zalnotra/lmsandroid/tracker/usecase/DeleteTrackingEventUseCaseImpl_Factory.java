/*
 * Dagger factory that creates DeleteTrackingEventUseCaseImpl around an EventRepository. Each get
 * call resolves the repository provider and returns a new use case. create and newInstance build
 * from a provider or from a ready repository, respectively.
 */
package com.zalnotra.lmsandroid.tracker.usecase;

import com.zalnotra.lmsandroid.tracker.repository.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteTrackingEventUseCaseImpl_Factory implements Factory<DeleteTrackingEventUseCaseImpl> {
  private final Provider<EventRepository> repoProvider;

  public DeleteTrackingEventUseCaseImpl_Factory(Provider<EventRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteTrackingEventUseCaseImpl get() {
    // The repository is shared between use cases only if its provider returns the same object.
    return newInstance(repoProvider.get());
  }

  public static DeleteTrackingEventUseCaseImpl_Factory create(
      Provider<EventRepository> repoProvider) {
    return new DeleteTrackingEventUseCaseImpl_Factory(repoProvider);
  }

  public static DeleteTrackingEventUseCaseImpl newInstance(EventRepository repo) {
    return new DeleteTrackingEventUseCaseImpl(repo);
  }
}
