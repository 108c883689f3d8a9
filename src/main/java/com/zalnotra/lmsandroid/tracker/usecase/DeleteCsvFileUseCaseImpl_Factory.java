/*
 * Dagger factory that creates DeleteCsvFileUseCaseImpl from a single TrackerCacheFile provider. It
 * resolves that provider again on each get call and returns a new use case every time.
 */
package com.zalnotra.lmsandroid.tracker.usecase;

import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFile;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteCsvFileUseCaseImpl_Factory implements Factory<DeleteCsvFileUseCaseImpl> {
  private final Provider<TrackerCacheFile> eventCacheFileProvider;

  public DeleteCsvFileUseCaseImpl_Factory(Provider<TrackerCacheFile> eventCacheFileProvider) {
    this.eventCacheFileProvider = eventCacheFileProvider;
  }

  @Override
  public DeleteCsvFileUseCaseImpl get() {
    return newInstance(eventCacheFileProvider.get());
  }

  // Only wraps the provider; newInstance below takes an already resolved TrackerCacheFile instead.
  public static DeleteCsvFileUseCaseImpl_Factory create(
      Provider<TrackerCacheFile> eventCacheFileProvider) {
    return new DeleteCsvFileUseCaseImpl_Factory(eventCacheFileProvider);
  }

  public static DeleteCsvFileUseCaseImpl newInstance(TrackerCacheFile eventCacheFile) {
    return new DeleteCsvFileUseCaseImpl(eventCacheFile);
  }
}
