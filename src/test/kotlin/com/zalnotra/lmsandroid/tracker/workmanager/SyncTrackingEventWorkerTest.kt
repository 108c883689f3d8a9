package com.zalnotra.lmsandroid.tracker.workmanager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import com.zalnotra.lmsandroid.workerParams
import gateway.GatewayServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.zalnotra.lmsandroid.tracker.db.TrackerDatabase
import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class SyncTrackingEventWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dao by lazy { TrackerDatabase.getDatabase(context).eventDao() }

    private fun sync() = SyncTrackingEventWorker(context, workerParams()).createWork().subscribeOn(Schedulers.io()).blockingGet()

    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Before
    fun pointAtClosedPort() {
        val port = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("gateway.url", "http://localhost:$port")
        io { dao.deleteById(dao.getEvents().map { it.id }) }
    }

    @After
    fun clear() {
        System.clearProperty("gateway.url")
    }

    @Test
    fun syncUploadsTheEventsSubmitsTheKeyAndClearsTheRows() {
        val gateway = GatewayServer.start(0)
        try {
            System.setProperty("gateway.url", gateway.url())
            io { dao.insert(EventEntity(sessionId = "s1", eventName = "scan", screenName = "Pickup", module = "", time = 1L, payload = mapOf("k" to "v"))) }

            assertEquals(Result.success(), sync())
            assertTrue(gateway.state().calls().any { it[0] == "mtop.com.alibaba.logistics.reportproblem.submitTrackingData" })
            assertTrue(io { dao.getEvents() }.isEmpty())
        } finally {
            gateway.stop()
        }
    }

    // an upload attempt would end in an error (nothing listens), so a plain failure means nothing was sent
    @Test
    fun noEventsSendsNothing() {
        assertEquals(Result.failure(), sync())
    }

    @Test
    fun unreachableServerKeepsTheRows() {
        io { dao.insert(EventEntity(sessionId = "s1", eventName = "scan", screenName = "Pickup", module = "", time = 1L, payload = mapOf("k" to "v"))) }
        assertTrue(runCatching { sync() }.isFailure)
        assertEquals(1, io { dao.getEvents() }.size)
    }
}
