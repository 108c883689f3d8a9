/*
 * Supplies the TrackerApi from TrackerPersistenceModule, either through a Factory or through the
 * static trackerApi method that DaggerTrackerComponent's SwitchingProvider calls.
 */
package com.zalnotra.lmsandroid.tracker.di;

import com.zalnotra.lmsandroid.tracker.api.TrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackerPersistenceModule_TrackerApiFactory implements Factory<TrackerApi> {
  private final TrackerPersistenceModule module;

  public TrackerPersistenceModule_TrackerApiFactory(TrackerPersistenceModule module) {
    this.module = module;
  }

  @Override
  public TrackerApi get() {
    return trackerApi(module);
  }

  public static TrackerPersistenceModule_TrackerApiFactory create(TrackerPersistenceModule module) {
    return new TrackerPersistenceModule_TrackerApiFactory(module);
  }

  public static TrackerApi trackerApi(TrackerPersistenceModule instance) {
    // Each call asks the module anew, and a null result throws NullPointerException;
    // single-instance reuse comes from the component's DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.trackerApi());
  }
}
