/*
 * Fills four fields of a SyncTrackingEventWorker that already exists, because Dagger sets these
 * fields directly instead of passing them to a constructor. injectMembers asks each provider for
 * one value per call and passes it to the matching static inject method. Those static methods can
 * also be called alone to set a single field. The assignments reach the worker's fields directly,
 * so the fields must stay visible from this package.
 */
package com.zalnotra.lmsandroid.tracker.workmanager;

import com.zalnotra.lmsandroid.tracker.api.TrackerApi;
import com.zalnotra.lmsandroid.tracker.usecase.CleanUpEventsUseCase;
import com.zalnotra.lmsandroid.tracker.usecase.CreateCsvFileUseCase;
import com.zalnotra.lmsandroid.tracker.usecase.GetTrackingEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncTrackingEventWorker_MembersInjector implements MembersInjector<SyncTrackingEventWorker> {
  private final Provider<GetTrackingEventUseCase> getTrackingEventUseCaseProvider;

  private final Provider<CreateCsvFileUseCase> createCsvFileUseCaseProvider;

  private final Provider<CleanUpEventsUseCase> cleanUpUseCaseProvider;

  private final Provider<TrackerApi> trackerApiProvider;

  public SyncTrackingEventWorker_MembersInjector(
      Provider<GetTrackingEventUseCase> getTrackingEventUseCaseProvider,
      Provider<CreateCsvFileUseCase> createCsvFileUseCaseProvider,
      Provider<CleanUpEventsUseCase> cleanUpUseCaseProvider,
      Provider<TrackerApi> trackerApiProvider) {
    this.getTrackingEventUseCaseProvider = getTrackingEventUseCaseProvider;
    this.createCsvFileUseCaseProvider = createCsvFileUseCaseProvider;
    this.cleanUpUseCaseProvider = cleanUpUseCaseProvider;
    this.trackerApiProvider = trackerApiProvider;
  }

  /**
   * Only wraps the four providers; no provider is queried until injectMembers runs on a worker.
   */
  public static MembersInjector<SyncTrackingEventWorker> create(
      Provider<GetTrackingEventUseCase> getTrackingEventUseCaseProvider,
      Provider<CreateCsvFileUseCase> createCsvFileUseCaseProvider,
      Provider<CleanUpEventsUseCase> cleanUpUseCaseProvider,
      Provider<TrackerApi> trackerApiProvider) {
    return new SyncTrackingEventWorker_MembersInjector(getTrackingEventUseCaseProvider, createCsvFileUseCaseProvider, cleanUpUseCaseProvider, trackerApiProvider);
  }

  @Override
  public void injectMembers(SyncTrackingEventWorker instance) {
    // Each provider's get() runs here once per injected worker, so the provider's own scoping
    // decides whether workers share a use case or API instance or each receive a new one.
    injectGetTrackingEventUseCase(instance, getTrackingEventUseCaseProvider.get());
    injectCreateCsvFileUseCase(instance, createCsvFileUseCaseProvider.get());
    injectCleanUpUseCase(instance, cleanUpUseCaseProvider.get());
    injectTrackerApi(instance, trackerApiProvider.get());
  }

  public static void injectGetTrackingEventUseCase(SyncTrackingEventWorker instance,
      GetTrackingEventUseCase getTrackingEventUseCase) {
    instance.getTrackingEventUseCase = getTrackingEventUseCase;
  }

  public static void injectCreateCsvFileUseCase(SyncTrackingEventWorker instance,
      CreateCsvFileUseCase createCsvFileUseCase) {
    instance.createCsvFileUseCase = createCsvFileUseCase;
  }

  public static void injectCleanUpUseCase(SyncTrackingEventWorker instance,
      CleanUpEventsUseCase cleanUpUseCase) {
    instance.cleanUpUseCase = cleanUpUseCase;
  }

  public static void injectTrackerApi(SyncTrackingEventWorker instance, TrackerApi trackerApi) {
    instance.trackerApi = trackerApi;
  }
}
