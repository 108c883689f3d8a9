/*
 * Dagger factory that builds TrackerCacheFileImpl from a Context provider. get() resolves the
 * provider and constructs a new instance on each call, and the static create and newInstance
 * helpers do the same work without holding a factory.
 */
package com.zalnotra.lmsandroid.tracker.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerCacheFileImpl_Factory implements Factory<TrackerCacheFileImpl> {
  private final Provider<Context> contextProvider;

  public TrackerCacheFileImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackerCacheFileImpl get() {
    return newInstance(contextProvider.get());
  }

  public static TrackerCacheFileImpl_Factory create(Provider<Context> contextProvider) {
    return new TrackerCacheFileImpl_Factory(contextProvider);
  }

  public static TrackerCacheFileImpl newInstance(Context context) {
    return new TrackerCacheFileImpl(context);
  }
}
