/*
 * Checks that the remote-config start-up task fetches configs from a local gateway server, tells
 * registered listeners, and leaves values that FeatureToggleImpl then reads. The server's URL
 * reaches the code under test through the GatewaySetting system property. The After method stops
 * the server and clears that property, so later tests in the same JVM are not pointed at a dead
 * port. A CountDownLatch carries the asynchronous listener callback back to the test thread.
 */
package com.zalnotra.pickupservice.threepl.core.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.orange.RemoteConfigListener
import com.zalnotra.pickupservice.threepl.core.base.orange.RemoteConfigSys
import com.zalnotra.pickupservice.threepl.core.base.orange.RemoteConfigUpdateInfo
import com.zalnotra.pickupservice.threepl.core.base.task.OrangeInitTask
import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggleImpl
import gateway.GatewayServer
import gateway.GatewaySetting
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrangeConfigTest {
    /**
     * Port 0 lets the OS choose a free port. JUnit builds a new instance for each test, so each
     * test gets its own server.
     */
    private val server = GatewayServer.start(0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty(GatewaySetting.PROPERTY)
    }

    @Test
    fun theStartTaskFetchesTheRemoteConfigsAndTellsTheListeners() {
        // Set before anything is initialized, so no step below can read the property before it
        // points at this server.
        System.setProperty(GatewaySetting.PROPERTY, server.url())
        val app = ApplicationProvider.getApplicationContext<Application>()
        LexGlobal.init(app)
        EnvComponentUtils.init(app)
        // A count of one means the first update releases the wait below. Any later countDown at
        // zero does nothing.
        val updated = CountDownLatch(1)
        // Registered before the task runs, so an update that arrives quickly is still caught.
        RemoteConfigSys.getInstance().registerListener("logistics_service_feature_configs", object : RemoteConfigListener() {
            override fun onConfigUpdate(namespace: String, info: RemoteConfigUpdateInfo) = updated.countDown()
        })

        OrangeInitTask().doAction(app)

        // Waits at most ten seconds. A false result means no update reached the listener, and the
        // test fails instead of hanging.
        assertTrue(updated.await(10, TimeUnit.SECONDS))
        val toggle = FeatureToggleImpl(RemoteConfigSys.getInstance(), I18NMgr.getInstance())
        // Both values are the ones expected from the configuration the gateway serves for the
        // namespace registered above.
        assertEquals("1.3.7", toggle.getLatestAppVersion())
        assertEquals("on", toggle.configKey3())
    }
}
