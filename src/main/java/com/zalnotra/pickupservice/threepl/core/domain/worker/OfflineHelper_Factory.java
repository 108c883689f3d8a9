/*
 * Supplies OfflineHelper objects to Dagger from two providers, an EventRepository and a
 * WorkManager. get() resolves both and hands them to newInstance, which calls the constructor, and
 * create is the static way to wrap the providers.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import androidx.work.WorkManager;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineHelper_Factory implements Factory<OfflineHelper> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public OfflineHelper_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public OfflineHelper get() {
    // Arguments go to newInstance in constructor order, repository first and then WorkManager, and
    // each get() builds a new helper.
    return newInstance(eventRepositoryProvider.get(), workManagerProvider.get());
  }

  public static OfflineHelper_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new OfflineHelper_Factory(eventRepositoryProvider, workManagerProvider);
  }

  public static OfflineHelper newInstance(EventRepository eventRepository,
      WorkManager workManager) {
    return new OfflineHelper(eventRepository, workManager);
  }
}
