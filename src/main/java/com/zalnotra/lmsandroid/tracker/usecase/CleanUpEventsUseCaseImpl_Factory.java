/*
 * Dagger factory that creates CleanUpEventsUseCaseImpl from a DeleteCsvFileUseCase and a
 * DeleteTrackingEventUseCase. Each get call resolves both providers and returns a new instance.
 * create builds the factory from providers, while newInstance builds the use case from ready
 * values.
 */
package com.zalnotra.lmsandroid.tracker.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanUpEventsUseCaseImpl_Factory implements Factory<CleanUpEventsUseCaseImpl> {
  private final Provider<DeleteCsvFileUseCase> deleteCsvFileUseCaseProvider;

  private final Provider<DeleteTrackingEventUseCase> deleteTrackingEventUseCaseProvider;

  public CleanUpEventsUseCaseImpl_Factory(
      Provider<DeleteCsvFileUseCase> deleteCsvFileUseCaseProvider,
      Provider<DeleteTrackingEventUseCase> deleteTrackingEventUseCaseProvider) {
    this.deleteCsvFileUseCaseProvider = deleteCsvFileUseCaseProvider;
    this.deleteTrackingEventUseCaseProvider = deleteTrackingEventUseCaseProvider;
  }

  @Override
  public CleanUpEventsUseCaseImpl get() {
    // Both providers are queried on every call, so a provider that hands out new objects gives
    // each use case its own dependencies.
    return newInstance(deleteCsvFileUseCaseProvider.get(), deleteTrackingEventUseCaseProvider.get());
  }

  public static CleanUpEventsUseCaseImpl_Factory create(
      Provider<DeleteCsvFileUseCase> deleteCsvFileUseCaseProvider,
      Provider<DeleteTrackingEventUseCase> deleteTrackingEventUseCaseProvider) {
    return new CleanUpEventsUseCaseImpl_Factory(deleteCsvFileUseCaseProvider, deleteTrackingEventUseCaseProvider);
  }

  public static CleanUpEventsUseCaseImpl newInstance(
      DeleteCsvFileUseCase deleteCsvFileUseCase,
      DeleteTrackingEventUseCase deleteTrackingEventUseCase) {
    return new CleanUpEventsUseCaseImpl(deleteCsvFileUseCase, deleteTrackingEventUseCase);
  }
}
