/*
 * Drains the offline event queue in the background. Queued events are grouped by batch, and each
 * event is sent by its type to a matching sync use case. The stored event is then rewritten as
 * Done or Cancel, or set back to Waiting with its retry count raised and the error attached.
 * Within a batch, events run in queue order, and a failed Arrive stops the rest of that batch
 * until a later run. The companion's sync enqueues this worker as unique work that runs only when
 * a network connection is available.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.utils.toErrorLog
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventType
import com.zalnotra.pickupservice.threepl.core.data.model.event.PickupPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.SkipPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.WarehousePayload
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context, @Assisted workerParams: WorkerParameters,
    private val stopRepository: StopRepository,
    private val eventRepository: EventRepository,
    private val syncOfflineArriveUseCase: SyncOfflineArriveUseCase,
    private val cancelOfflineArriveUseCase: CancelOfflineArriveUseCase,
    private val syncOfflineSkipUseCase: SyncOfflineSkipUseCase,
    private val syncOfflinePickupUseCase: SyncOfflinePickupUseCase,
    private val syncOfflineWarehouseUseCase: SyncOfflineWarehouseUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // groupBy keeps the order in which getQueue returns events, both for the batches and for
        // the events inside each batch, so sync order follows queue order.
        eventRepository.getQueue()
            .groupBy { it.batchId }
            .forEach {
                LexLog.i(UNIQUE_TAG, "Sync batchId: ${it.key} has ${it.value.size} to sync events")

                // Once any sync in a batch returns false, the remaining events of that batch are
                // not attempted in this run and stay in the queue unchanged.
                var isSuccess = true
                it.value.forEach { event ->
                    if (isSuccess) {
                        isSuccess = sync(event)
                    }
                }

            }

        // Success is returned even when events failed; failed events stay as Waiting and are
        // retried only when the worker is enqueued again.
        return Result.success()
    }

    private suspend fun sync(event: Event): Boolean {
        try {
            LexLog.i(UNIQUE_TAG, "Sync batchId: ${event.batchId} retry: ${event.retry} sync: ${event.toString()}")
            when (event.type) {
                EventType.Pickup -> {
                    syncOfflinePickupUseCase.execute(PickupPayload.fromJson(event.payload))
                    eventRepository.update(event.copy(status = EventStatus.Done))
                }
                EventType.Arrive -> {
                    /**
                     *   Handle a case where this batch is already completed/skipped, we don't need to record anymore
                     */
                    val batch = stopRepository.getBatchDetails(event.batchId)
                    // For example, an Arrive with retry 3 whose batch has completedTime 1 is
                    // cancelled, while the same event with retry 2 is still sent to the sync use
                    // case.
                    if (event.retry >= RETRY_ARRIVED_TIMES
                        && batch != null && (batch.completedTime > 0 || batch.skippedTime > 0)
                    ) {
                        cancelOfflineArriveUseCase.execute(event)
                        eventRepository.update(event.copy(status = EventStatus.Cancel))
                    } else {
                        syncOfflineArriveUseCase.execute(event)
                        eventRepository.update(event.copy(status = EventStatus.Done))
                    }

                }
                EventType.Skip -> {
                    syncOfflineSkipUseCase.execute(SkipPayload.fromJson(event.payload))
                    eventRepository.update(event.copy(status = EventStatus.Done))

                }
                EventType.Warehouse -> {
                    syncOfflineWarehouseUseCase.execute(WarehousePayload.fromJson(event.payload))
                    eventRepository.update(event.copy(status = EventStatus.Done))
                }
                // The thrown exception lands in the catch below, so an Unknown event is stored as
                // Waiting with a higher retry, and because it is not an Arrive the batch
                // continues.
                EventType.Unknown -> throw Exception("Unknown Event")
            }
            return true
        } catch (t: Throwable) {
            LexLog.e(UNIQUE_TAG, "sync event ${event.type} FAILED", t)
            // Incrementing retry here is what lets an Arrive that keeps failing reach
            // RETRY_ARRIVED_TIMES and become eligible for cancellation.
            eventRepository.update(
                event.copy(
                    status = EventStatus.Waiting,
                    lastModified = System.currentTimeMillis(),
                    error = t.toErrorLog(),
                    retry = event.retry + 1
                )
            )
        }
        // A failed Arrive event stops the rest of its batch from syncing
        return event.type != EventType.Arrive
    }

    companion object {

        private const val UNIQUE_TAG = "SyncWorker"
        /**
         * Compared with >=, so cancellation becomes possible from the fourth attempt of an Arrive,
         * after three recorded failures.
         */
        private const val RETRY_ARRIVED_TIMES = 3

        fun sync(workManager: WorkManager) {
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // APPEND_OR_REPLACE appends this request after any unfinished SyncWorker chain, so two
            // runs never overlap, and starts a new chain if the previous one failed or was
            // cancelled.
            workManager.enqueueUniqueWork(
                UNIQUE_TAG,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }
}
