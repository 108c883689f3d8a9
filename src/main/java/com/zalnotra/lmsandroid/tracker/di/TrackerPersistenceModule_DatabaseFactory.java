/*
 * Creates the TrackerDatabase from TrackerPersistenceModule and a Context, either through a
 * Factory that draws the Context from a Provider or through the static database method used
 * directly by DaggerTrackerComponent.
 */
package com.zalnotra.lmsandroid.tracker.di;

import android.content.Context;

import com.zalnotra.lmsandroid.tracker.db.TrackerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackerPersistenceModule_DatabaseFactory implements Factory<TrackerDatabase> {
  private final TrackerPersistenceModule module;

  private final Provider<Context> contextProvider;

  public TrackerPersistenceModule_DatabaseFactory(TrackerPersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackerDatabase get() {
    // Resolves the Context and asks the module again on every get; sharing one database comes from
    // the DoubleCheck wrapper in the component, not from this class.
    return database(module, contextProvider.get());
  }

  public static TrackerPersistenceModule_DatabaseFactory create(TrackerPersistenceModule module,
      Provider<Context> contextProvider) {
    return new TrackerPersistenceModule_DatabaseFactory(module, contextProvider);
  }

  public static TrackerDatabase database(TrackerPersistenceModule instance, Context context) {
    // A null database from the module becomes a NullPointerException here instead of failing later
    // at first use.
    return Preconditions.checkNotNullFromProvides(instance.database(context));
  }
}
