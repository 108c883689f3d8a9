/*
 * Runs the choice background jobs against a gateway on loopback, using ChoiceRig for the
 * repositories and use cases on an in-memory Room database. The rig is seeded with three stops:
 * 9101 with 13 parcels, 9102 with 4 and 9103 with 1, served two parcels to a page. One test checks
 * the paged parcel download and the emitted progress. The other replays a queue of offline arrive
 * events through one SyncWorker run and checks each event's resulting status, retry and error. The
 * rig is closed after each test.
 */
package com.zalnotra.pickupservice.threepl.core.domain

import android.app.Application
import com.zalnotra.lmsandroid.workerParams
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.model.event.ArrivedPayload
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventType
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper
import com.zalnotra.pickupservice.threepl.core.domain.worker.CancelOfflineArriveUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineArriveUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflinePickupUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineSkipUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Rules beneath the choice jobs against the replacement gateway (stubs/gateway) on loopback, with the app's
 * repositories and use cases on an in-memory Room database (ChoiceRig). The jobs themselves run from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoiceJobsTest {
    /**
     * pageSize 2 gives 9101 seven pages, the seventh holding one parcel. 9102 gets two full pages,
     * and 9103 one page with a single parcel.
     */
    private val rig = ChoiceRig(
        ChoiceRig.seed(
            ChoiceRig.stop(31, 9101, "Lucky Gadgets", *Array(13) { "TN9101-$it" }),
            ChoiceRig.stop(32, 9102, "Mega Books", *Array(4) { "TN9102-$it" }),
            ChoiceRig.stop(33, 9103, "Tidy Homes", "TN9103-1"),
            pageSize = 2
        )
    )
    private val stops = rig.stops
    private val events = rig.events

    @After
    fun tearDown() = rig.close()

    @Test
    fun pagingFindsTheLastPageWhereverItFalls() {
        val emitted = rig.download()
        // 13 parcels at 2 a page: pages 1, 2, 4, 8 (empty), then 6 and 7; 3 and 5 come after. 4 parcels fill their last page.
        val counts = mapOf("9101" to 13, "9102" to 4, "9103" to 1)
        // Emissions without progress are taken as finished results. associate keeps the last one
        // per batch, and that count must equal the seeded count.
        assertEquals(counts, emitted.filter { it.downloadProgress == null }.associate { it.stop.batchId to it.parcelCount })
        // the progress knows the total once the last page is found
        assertEquals(counts, emitted.mapNotNull { d -> d.downloadProgress?.total?.takeIf { it > 0 }?.let { d.stop.batchId to it } }.toMap())
    }

    @Test
    fun replayGoesBatchByBatchAndCancelsAnArriveOfADoneBatchAfterThreeTries() = runBlocking {
        // The id of the only fetched runsheet goes into each payload. single fails if there is not
        // exactly one runsheet.
        val rid = rig.runsheets.fetchLatestRunsheets().single().id
        fun arriveEvent(batchId: String, retry: Int, time: Long) = Event(
            type = EventType.Arrive, payload = ArrivedPayload(batchId, rid, time).toJson(),
            batchId = batchId, time = time, retry = retry
        )
        // 9103 was finished while its arrival kept failing
        rig.db.stopDetailsDao().upsert(BatchDetailsEntity("9103", arrivedTime = 1, arrivedOfflineId = "e", completedTime = 5))
        // Already tried three times, and its batch has completedTime set. The replay is expected
        // to cancel it without a call and to clear the batch's arrivedOfflineId.
        val done = arriveEvent("9103", 3, 1)
        // 9999 is unknown to the server: its arrival fails and holds back the later event of that batch
        val refused = arriveEvent("9999", 0, 2)
        // Same batch as refused and a later time, so it is expected to stay Waiting with its retry
        // count still 0.
        val heldBack = arriveEvent("9999", 0, 3)
        // A seeded batch, expected to be sent and marked Done.
        val fine = arriveEvent("9101", 0, 4)
        // Enqueued in time order, 1 to 4.
        listOf(done, refused, heldBack, fine).forEach { events.enqueue(it) }

        // One run of the worker goes through the whole queue.
        worker().doWork()

        // Keyed by id so each enqueued event can be looked up in its stored state after the run.
        val after = rig.db.eventDao().getQueue(rig.accountMgr.getAccount()!!.accountId).associateBy { it.id }
        assertEquals(EventStatus.Cancel.value, after.getValue(done.id).status)
        assertEquals("", stops.getBatchDetails("9103")?.arrivedOfflineId)
        // The refused event stays Waiting, its retry goes from 0 to 1, and an error text is
        // recorded.
        assertEquals(EventStatus.Waiting.value to 1, after.getValue(refused.id).let { it.status to it.retry })
        assertTrue(after.getValue(refused.id).error.isNotEmpty())
        assertEquals(EventStatus.Waiting.value to 0, after.getValue(heldBack.id).let { it.status to it.retry })
        assertEquals(EventStatus.Done.value, after.getValue(fine.id).status)
        // Two arrive calls reach the server, for refused and fine. done is cancelled and heldBack
        // is not sent.
        assertEquals(2, rig.calls("batch.arrived"))
    }

    /**
     * Assembles SyncWorker with each offline use case on the rig's DAOs, files, rig.oss, location
     * and warehouses. workerParams supplies the worker parameters.
     */
    private fun worker(): SyncWorker {
        val oss = rig.oss
        return SyncWorker(
            rig.app, workerParams(), stops, events, SyncOfflineArriveUseCase(stops, rig.location), CancelOfflineArriveUseCase(stops),
            SyncOfflineSkipUseCase(stops, SkipRequestHelper(rig.db.stopDao(), rig.db.parcelDao(), rig.files, oss)),
            SyncOfflinePickupUseCase(stops, FinishRequestHelper(oss, rig.files)),
            SyncOfflineWarehouseUseCase(rig.warehouses, oss)
        )
    }
}
