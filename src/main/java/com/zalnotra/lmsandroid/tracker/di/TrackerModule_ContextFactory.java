/*
 * Supplies the Context bound by TrackerModule, either through a Factory instance or through the
 * static context method that DaggerTrackerComponent calls directly.
 */
package com.zalnotra.lmsandroid.tracker.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackerModule_ContextFactory implements Factory<Context> {
  private final TrackerModule module;

  public TrackerModule_ContextFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static TrackerModule_ContextFactory create(TrackerModule module) {
    return new TrackerModule_ContextFactory(module);
  }

  public static Context context(TrackerModule instance) {
    // Throws NullPointerException if the module's context() returns null, so a null Context never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
