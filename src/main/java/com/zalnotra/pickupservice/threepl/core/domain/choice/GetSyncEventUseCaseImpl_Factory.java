/*
 * Supplies GetSyncEventUseCaseImpl objects through Dagger's Factory contract. The constructor
 * keeps an EventRepository provider, and each get() pulls a repository from it and hands it to
 * newInstance, so every call builds a new use case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSyncEventUseCaseImpl_Factory implements Factory<GetSyncEventUseCaseImpl> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public GetSyncEventUseCaseImpl_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public GetSyncEventUseCaseImpl get() {
    // The provider is queried here rather than in the constructor, so the repository is resolved
    // only when a use case is actually requested.
    return newInstance(eventRepositoryProvider.get());
  }

  public static GetSyncEventUseCaseImpl_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new GetSyncEventUseCaseImpl_Factory(eventRepositoryProvider);
  }

  public static GetSyncEventUseCaseImpl newInstance(EventRepository eventRepository) {
    return new GetSyncEventUseCaseImpl(eventRepository);
  }
}
