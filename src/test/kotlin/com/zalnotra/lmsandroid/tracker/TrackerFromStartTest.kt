/*
 * Drives the app from its start to show tracking events outliving a failed hourly sync. After
 * login, a scan event is recorded through the use case and leaving home adds a screen-view event.
 * Both stay in the tracker database while the gateway is down, and once it is back the next run
 * submits them as one CSV and deletes the rows. WorkManager's periodic timing is moved by
 * rewriting the last enqueue time rather than by waiting.
 */
package com.zalnotra.lmsandroid.tracker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zalnotra.lmsandroid.tracker.db.TrackerDatabase
import com.zalnotra.lmsandroid.tracker.workmanager.SyncTrackingEventWorker
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCaseImpl
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class)
class TrackerFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.startGateway()
    }

    private val sync = SyncTrackingEventWorker.WORKER_SYNC_TRACKING_EVENT

    /** The hourly sync has had its run and waits for the next hour (a failed run too: it does not end the periodic work). */
    private fun synced() = WorkManager.getInstance(AppRig.app).getWorkInfosForUniqueWork(sync).get().let { works ->
        works.isNotEmpty() && works.all {
            // 1_800_000 ms is half an hour: right after an hourly run the next one is about an
            // hour away, e.g. now + 3_600_000, while a run that is due now fails this check.
            it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > System.currentTimeMillis() + 1_800_000
        }
    }

    /** An hour passes for the sync: its next run is due (WorkManager reads the JVM's clock, which Robolectric's does not move). */
    private fun nextHour() = thread {
        WorkManagerImpl.getInstance(AppRig.app).run {
            // One hour (3_600_000 ms) back, so the period counts as elapsed when
            // rescheduleEligibleWork looks at the work.
            val hourAgo = System.currentTimeMillis() - 3_600_000
            getWorkInfosForUniqueWork(sync).get().forEach { workDatabase.workSpecDao().setLastEnqueueTime(it.id.toString(), hourAgo) }
            rescheduleEligibleWork()
        }
    }.join()

    @Test
    fun aScanAndAScreenChangeReachTheServerAsACsvAndLeaveNoRows() {
        AppRig.online()
        val home = AppRig.login()
        AppRig.waitFor("the sync at start, with no events") { synced() }
        // No events exist yet, so the sync at start must not have called the submit API.
        assertEquals(0, AppRig.calls("submitTrackingData"))

        // what the camera pickup screen's view model does on a scan, then the courier leaves home
        runBlocking {
            EventTrackingUseCaseImpl(AccountMgr.getInstance(), I18NMgr.getInstance())
                .execute("main_courier_scan", mapOf("is_success" to "true", "stop" to "B1"))
        }
        AppRig.leave(home)
        val dao = TrackerDatabase.getDatabase(AppRig.app).eventDao()
        fun names() = Single.fromCallable { dao.getEvents().map { it.eventName } }.subscribeOn(Schedulers.io()).blockingGet()
        AppRig.waitFor("the scan and the screen view stored") { names().containsAll(listOf("main_courier_scan", "Screen View")) }

        AppRig.gateway.stop()
        nextHour()
        // online() is repeated inside the condition because a network listener registered after an
        // earlier call is not told again.
        AppRig.waitFor("the sync with the server stopped, still waiting for the next hour") { AppRig.online(); synced() }
        // Both events are still stored after the failed run.
        assertEquals(2, names().size)

        AppRig.restartGateway()
        nextHour()
        AppRig.waitFor("the next run: the CSV submitted and the rows gone") {
            AppRig.online()
            AppRig.gateway.state().trackingKeys().isNotEmpty() && names().isEmpty()
        }
        val csv = String(AppRig.gateway.state().file(AppRig.gateway.state().trackingKeys().single())!!)
        assertTrue(csv, csv.contains("main_courier_scan") && csv.contains("Screen View") && csv.contains(AppRig.app.packageName))
    }
}
