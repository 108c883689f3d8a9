/*
 * Records operations that could not reach the server as sync events and schedules their upload.
 * Each enqueue method turns its arguments into a payload of a matching type, serialises it to
 * JSON, and wraps it in an Event tagged with the matching EventType and the failure's error log.
 * It stores that Event through EventRepository and then asks SyncWorker to run through
 * WorkManager. The returned event id lets callers refer to the queued record later.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker

import androidx.work.WorkManager

import com.zalnotra.pickupservice.threepl.core.base.location.LocationData
import com.zalnotra.pickupservice.threepl.core.base.utils.toErrorLog
import com.zalnotra.pickupservice.threepl.core.data.model.event.ArrivedPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventType
import com.zalnotra.pickupservice.threepl.core.data.model.event.PickupPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.SkipPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.WarehousePayload
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository

import javax.inject.Inject

/**
 * Helper class to simplify creating and enqueuing sync events for offline operations.
 */
class OfflineHelper @Inject constructor(
    private val eventRepository: EventRepository,
    private val workManager: WorkManager
) {
    suspend fun enqueueArrivedEvent(
        batchId: String,
        runsheetId: String,
        time: Long,
        error: Throwable
    ): String {
        // Like the other builders, this one passes the given time both to Event and to the
        // payload.
        val event = Event(
            type = EventType.Arrive,
            payload = ArrivedPayload(
                batchId = batchId,
                runsheetId = runsheetId,
                time = time
            ).toJson(),
            time = time,
            batchId = batchId,
            error = error.toErrorLog()
        )
        // The event is stored before the worker is scheduled so that a sync run, once started, can
        // find it; in the reverse order a run could miss it.
        eventRepository.enqueue(event)
        SyncWorker.sync(workManager)
        // The id is read from the Event built above, so it matches the stored record.
        return event.id
    }

    suspend fun enqueueSkipStopEvent(
        stopId: String,
        batchId: String,
        runsheetId: String,
        reasonId: String,
        locationData: LocationData?,
        images: List<String>,
        time: Long,
        filename: String,
        error: Throwable,
        parcelCount: Int
    ): String {
        // The stop id, reason and parcel count exist only inside the payload; the Event itself
        // carries just the time, batch id and error log.
        val event = Event(
            type = EventType.Skip,
            payload = SkipPayload(
                stopId = stopId,
                batchId = batchId,
                runsheetId = runsheetId,
                reasonId = reasonId,
                location = locationData,
                proofUrls = images,
                parcelImageFileUrl = filename,
                time = time,
                packageAmount = parcelCount
            ).toJson(),
            time = time,
            batchId = batchId,
            error = error.toErrorLog()
        )
        eventRepository.enqueue(event)
        SyncWorker.sync(workManager)
        return event.id
    }

    /**
     * parcelFilename may be null here, while enqueueSkipStopEvent requires a non-null filename.
     */
    suspend fun enqueueCompleteEvent(
        batchId: String,
        runsheetId: String,
        comment: String,
        proofUrls: List<String>,
        time: Long,
        location: LocationData?,
        parcelFilename: String?,
        error: Throwable,
        parcelCount: Int
    ): String {
        // The payload stores runsheetId under stopNo and comment under podNo, so code reading
        // PickupPayload finds these values under those field names.
        val event = Event(
            type = EventType.Pickup,
            payload = PickupPayload(
                batchId = batchId,
                stopNo = runsheetId,
                podNo = comment,
                proofs = proofUrls,
                time = time,
                location = location,
                parcelImageUrl = parcelFilename,
                packageAmount = parcelCount
            ).toJson(),
            time = time,
            batchId = batchId,
            error = error.toErrorLog()
        )
        eventRepository.enqueue(event)
        SyncWorker.sync(workManager)
        return event.id
    }

    suspend fun enqueueWarehouseEvent(
        runsheetId: String,
        location: LocationData?,
        proofs: List<String>,
        time: Long,
        error: Throwable
    ): String {
        val event = Event(
            type = EventType.Warehouse,
            payload = WarehousePayload(
                runSheetNo = runsheetId,
                proof = proofs,
                time = time,
                location = location
            ).toJson(),
            time = time,
            batchId = "",
            error = error.toErrorLog()
        )
        eventRepository.enqueue(event)
        SyncWorker.sync(workManager)
        return event.id
    }
}
