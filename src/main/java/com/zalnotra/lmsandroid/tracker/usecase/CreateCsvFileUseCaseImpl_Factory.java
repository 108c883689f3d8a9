/*
 * Dagger factory that creates CreateCsvFileUseCaseImpl from a TrackerCacheFile and a CSVWriter.
 * get queries both providers on every call and builds a new use case from them, so whether the
 * cache file or writer is shared depends on how those providers are bound.
 */
package com.zalnotra.lmsandroid.tracker.usecase;

import com.zalnotra.lmsandroid.tracker.csv.CSVWriter;
import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFile;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateCsvFileUseCaseImpl_Factory implements Factory<CreateCsvFileUseCaseImpl> {
  private final Provider<TrackerCacheFile> eventCacheFileProvider;

  private final Provider<CSVWriter> csvWriterProvider;

  public CreateCsvFileUseCaseImpl_Factory(Provider<TrackerCacheFile> eventCacheFileProvider,
      Provider<CSVWriter> csvWriterProvider) {
    this.eventCacheFileProvider = eventCacheFileProvider;
    this.csvWriterProvider = csvWriterProvider;
  }

  @Override
  public CreateCsvFileUseCaseImpl get() {
    return newInstance(eventCacheFileProvider.get(), csvWriterProvider.get());
  }

  public static CreateCsvFileUseCaseImpl_Factory create(
      Provider<TrackerCacheFile> eventCacheFileProvider, Provider<CSVWriter> csvWriterProvider) {
    return new CreateCsvFileUseCaseImpl_Factory(eventCacheFileProvider, csvWriterProvider);
  }

  // Parameter order follows the CreateCsvFileUseCaseImpl constructor: the cache file first, then
  // the writer.
  public static CreateCsvFileUseCaseImpl newInstance(TrackerCacheFile eventCacheFile,
      CSVWriter csvWriter) {
    return new CreateCsvFileUseCaseImpl(eventCacheFile, csvWriter);
  }
}
