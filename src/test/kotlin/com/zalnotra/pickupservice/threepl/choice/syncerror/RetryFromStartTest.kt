package com.zalnotra.pickupservice.threepl.choice.syncerror

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.summary
import com.zalnotra.pickupservice.threepl.click
import com.zalnotra.pickupservice.threepl.clickIcon
import com.zalnotra.pickupservice.threepl.core.base.oss.database.OssDatabase
import com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity
import com.zalnotra.pickupservice.threepl.texts
import gateway.GatewayServer
import gateway.GatewayState
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The default seed: Lucky Gadgets (stop 31, batch 9101) and Orchid Home Store (32, 9102) on the courier's runsheet 7001.
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
class RetryFromStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun gateway() = AppRig.use(GatewayServer.start(0, object : GatewayState(JSON.parseObject(File(GatewayServer.DEFAULT_SEED).readText())) {
            // arrivals at Orchid Home Store are refused, as the server refuses those at a stop not on the courier's runsheets
            override fun call(api: String, sid: String?, domain: String?, params: JSONObject) = super.call(api, sid, domain,
                if (api.endsWith("batch.arrived") && "9102" in params.toString()) JSONObject(mapOf("request" to "{}")) else params)
        }))
    }

    @After
    fun end() = AppRig.endProcess()

    @Test
    fun anArriveTheServerRefusesStaysOnTheSyncErrorsScreenWithItsError() {
        val home = AppRig.login()
        AppRig.waitFor("the stops") { home.texts().any { it.endsWith("Orchid Home Store") } && home.texts().none { it.startsWith("Loading") } }
        AppRig.gateway.stop()
        home.click("Arrived", after = "Orchid Home Store")
        AppRig.waitFor("the arrival") { home.texts().dropWhile { !it.endsWith("Orchid Home Store") }.contains("Start collecting") }
        home.clickIcon(2, after = "Orchid Home Store")
        home.click("View errors")
        val errors = AppRig.next()
        AppRig.waitFor("the event") { errors.texts().containsAll(listOf("1. Arrive", "Retries: 0")) }

        AppRig.restartGateway()
        errors.click("Retry")
        AppRig.waitForWork("SyncWorker")
        // each replay refused (home's start, the arrival and Retry queued one each): still listed, with the server's words
        AppRig.waitFor("the refusal shown") { errors.texts().containsAll(listOf("1. Arrive", "Retries: ${AppRig.calls("batch.arrived")}", "MTopError: No such stop on your runsheets", "Retry")) }
        assertNull(AppRig.gateway.state().arrivedAt("9102"))
    }

    @Test
    fun aPhotoTheServerMissedIsUploadedWhenItIsBackAndTwoWeeksOldRowsAreCleanedUp() {
        val oss = OssDatabase.getInstance(AppRig.app).ossDao()
        fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() } // Room keeps the main thread off its tables
        // a photo that could not be uploaded two weeks ago
        io { oss.upsert(OssEntity(filePath = "old.jpg", time = System.currentTimeMillis() - Duration.ofDays(14).toMillis())) }
        val summary = summary("31", "Lucky Gadgets", "SGA00001") // the summary's upload helper queues the clean-up
        AppRig.waitForWork("OssCleanWorker")
        assertNull(io { oss.get("old.jpg", "") })

        AppRig.gateway.stop()
        val photo = AppRig.takePhoto(summary)
        AppRig.waitFor("the upload failed") { io { oss.getQueue() }.any { it.filePath.endsWith(photo.name) && it.error.isNotEmpty() } }
        AppRig.restartGateway()
        AppRig.waitForWork("OssWorker")
        val key = io { oss.getAll() }.single { it.filePath.endsWith(photo.name) }.ossObjectKey
        assertArrayEquals(photo.readBytes(), AppRig.gateway.state().file(key))
    }
}
