/*
 * Cuts the server off in the middle of a warehouse drop-off. Its gateway state throws on the first
 * startUnloading call and stops itself, after arrivedHub has already been answered. After a
 * restart and the sync worker, the test checks that each hub step reached the server once, so the
 * replay resumes at the step that failed.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalnotra.pickupservice.threepl.AppRig
import com.zalnotra.pickupservice.threepl.LPSApp
import com.zalnotra.pickupservice.threepl.click
import gateway.GatewayServer
import gateway.GatewayState
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w400dp-h2000dp")
class WarehouseResumeFromStartTest {
    /**
     * Read on the test thread and written on the server's thread, so it is volatile. It lets only
     * the first startUnloading call fail.
     */
    @Volatile private var cut = true

    @Test
    fun aDropOffCutOffAfterArrivingResumesAtTheStepThatFailed() {
        // This gateway is built per test, on the warehouse test's one-stop seed.
        AppRig.use(GatewayServer.start(0, object : GatewayState(JSON.parseObject(WarehouseFromStartTest.SEED)) {
            override fun call(api: String, sid: String?, domain: String?, params: JSONObject): Answer {
                if (cut && api.endsWith("startUnloading")) {
                    cut = false
                    AppRig.gateway.stop() // the server goes once it has answered arrivedHub
                    // The call fails without reaching super.call, so the server never records this
                    // startUnloading.
                    throw IOException("stopped")
                }
                return super.call(api, sid, domain, params)
            }
        }))
        val warehouse = finishTheStop()
        warehouse.click("Arrived at warehouse")
        val proof = AppRig.next()
        proof.addPhoto(0)
        proof.click("Finished")
        // The wait ends only once the failing call has happened.
        AppRig.waitFor("the server stopped") { !cut }
        AppRig.restartGateway()
        AppRig.waitForWork("SyncWorker")
        // arrivedHub is not replayed after the restart, and the other two steps are sent once
        // each.
        assertEquals(listOf(1, 1, 1), listOf("arrivedHub", "startUnloading", "finishUnloading").map { AppRig.calls(it) })
        assertEquals("DONE", AppRig.gateway.state().runsheetStatus("7001"))
        // The one bay photo taken reaches finishUnloading.
        assertEquals(1, AppRig.gateway.state().hubPhotos("7001").getValue("finishUnloading").size)
    }
}
