/*
 * Builds SyncWorker instances by combining two values known only when the work runs, the Context
 * and WorkerParameters, with seven dependencies taken from Dagger providers. Unlike the use case
 * factories beside it, it does not implement Factory, because its get() needs those two run-time
 * arguments. create stores the providers, and get() resolves every one of them and passes all nine
 * values to newInstance, which calls the SyncWorker constructor. Five of those providers yield the
 * use case types whose factories appear in this package.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import javax.inject.Provider;

public final class SyncWorker_Factory {
  /**
   * Seven providers, kept unresolved so that each dependency is fetched only when a worker is
   * built. Their order here follows the constructor parameters.
   */
  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SyncOfflineArriveUseCase> syncOfflineArriveUseCaseProvider;

  private final Provider<CancelOfflineArriveUseCase> cancelOfflineArriveUseCaseProvider;

  private final Provider<SyncOfflineSkipUseCase> syncOfflineSkipUseCaseProvider;

  private final Provider<SyncOfflinePickupUseCase> syncOfflinePickupUseCaseProvider;

  private final Provider<SyncOfflineWarehouseUseCase> syncOfflineWarehouseUseCaseProvider;

  public SyncWorker_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SyncOfflineArriveUseCase> syncOfflineArriveUseCaseProvider,
      Provider<CancelOfflineArriveUseCase> cancelOfflineArriveUseCaseProvider,
      Provider<SyncOfflineSkipUseCase> syncOfflineSkipUseCaseProvider,
      Provider<SyncOfflinePickupUseCase> syncOfflinePickupUseCaseProvider,
      Provider<SyncOfflineWarehouseUseCase> syncOfflineWarehouseUseCaseProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.syncOfflineArriveUseCaseProvider = syncOfflineArriveUseCaseProvider;
    this.cancelOfflineArriveUseCaseProvider = cancelOfflineArriveUseCaseProvider;
    this.syncOfflineSkipUseCaseProvider = syncOfflineSkipUseCaseProvider;
    this.syncOfflinePickupUseCaseProvider = syncOfflinePickupUseCaseProvider;
    this.syncOfflineWarehouseUseCaseProvider = syncOfflineWarehouseUseCaseProvider;
  }

  /**
   * Context and workerParams come first, followed by the providers in field order. Every call
   * resolves all seven providers and constructs a new SyncWorker.
   */
  public SyncWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, stopRepositoryProvider.get(), eventRepositoryProvider.get(), syncOfflineArriveUseCaseProvider.get(), cancelOfflineArriveUseCaseProvider.get(), syncOfflineSkipUseCaseProvider.get(), syncOfflinePickupUseCaseProvider.get(), syncOfflineWarehouseUseCaseProvider.get());
  }

  /**
   * Static entry that only wraps the seven providers; nothing is resolved here.
   */
  public static SyncWorker_Factory create(Provider<StopRepository> stopRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SyncOfflineArriveUseCase> syncOfflineArriveUseCaseProvider,
      Provider<CancelOfflineArriveUseCase> cancelOfflineArriveUseCaseProvider,
      Provider<SyncOfflineSkipUseCase> syncOfflineSkipUseCaseProvider,
      Provider<SyncOfflinePickupUseCase> syncOfflinePickupUseCaseProvider,
      Provider<SyncOfflineWarehouseUseCase> syncOfflineWarehouseUseCaseProvider) {
    return new SyncWorker_Factory(stopRepositoryProvider, eventRepositoryProvider, syncOfflineArriveUseCaseProvider, cancelOfflineArriveUseCaseProvider, syncOfflineSkipUseCaseProvider, syncOfflinePickupUseCaseProvider, syncOfflineWarehouseUseCaseProvider);
  }

  /**
   * Arguments are forwarded by position to SyncWorker's constructor, so adding or reordering a
   * dependency means changing this signature, get(), create and the constructor together.
   */
  public static SyncWorker newInstance(Context context, WorkerParameters workerParams,
      StopRepository stopRepository, EventRepository eventRepository,
      SyncOfflineArriveUseCase syncOfflineArriveUseCase,
      CancelOfflineArriveUseCase cancelOfflineArriveUseCase,
      SyncOfflineSkipUseCase syncOfflineSkipUseCase,
      SyncOfflinePickupUseCase syncOfflinePickupUseCase,
      SyncOfflineWarehouseUseCase syncOfflineWarehouseUseCase) {
    return new SyncWorker(context, workerParams, stopRepository, eventRepository, syncOfflineArriveUseCase, cancelOfflineArriveUseCase, syncOfflineSkipUseCase, syncOfflinePickupUseCase, syncOfflineWarehouseUseCase);
  }
}
