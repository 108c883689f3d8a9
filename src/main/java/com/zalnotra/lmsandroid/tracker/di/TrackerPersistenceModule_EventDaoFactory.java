/*
 * Produces an EventDao from TrackerPersistenceModule and a TrackerDatabase, either through a
 * Factory holding a database Provider or through the static eventDao method that
 * DaggerTrackerComponent calls with its memoized database.
 */
package com.zalnotra.lmsandroid.tracker.di;

import com.zalnotra.lmsandroid.tracker.db.TrackerDatabase;
import com.zalnotra.lmsandroid.tracker.db.dao.EventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackerPersistenceModule_EventDaoFactory implements Factory<EventDao> {
  private final TrackerPersistenceModule module;

  private final Provider<TrackerDatabase> databaseProvider;

  public TrackerPersistenceModule_EventDaoFactory(TrackerPersistenceModule module,
      Provider<TrackerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventDao get() {
    // Draws the database from the provider on each call, so reuse depends on whether that provider
    // memoizes, as the component's DoubleCheck provider does.
    return eventDao(module, databaseProvider.get());
  }

  public static TrackerPersistenceModule_EventDaoFactory create(TrackerPersistenceModule module,
      Provider<TrackerDatabase> databaseProvider) {
    return new TrackerPersistenceModule_EventDaoFactory(module, databaseProvider);
  }

  public static EventDao eventDao(TrackerPersistenceModule instance, TrackerDatabase database) {
    // Rejects a null DAO from the module with NullPointerException, so callers can rely on a
    // non-null result.
    return Preconditions.checkNotNullFromProvides(instance.eventDao(database));
  }
}
