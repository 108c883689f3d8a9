/*
 * Dagger factory for BuildTrackingDataUseCaseImpl, which needs no dependencies. create hands back
 * one shared factory held in InstanceHolder, while get still builds a new use case on every call.
 */
package com.zalnotra.lmsandroid.tracker.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuildTrackingDataUseCaseImpl_Factory implements Factory<BuildTrackingDataUseCaseImpl> {
  @Override
  public BuildTrackingDataUseCaseImpl get() {
    return newInstance();
  }

  public static BuildTrackingDataUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildTrackingDataUseCaseImpl newInstance() {
    return new BuildTrackingDataUseCaseImpl();
  }

  private static final class InstanceHolder {
    private static final BuildTrackingDataUseCaseImpl_Factory INSTANCE = new BuildTrackingDataUseCaseImpl_Factory();
  }
}
