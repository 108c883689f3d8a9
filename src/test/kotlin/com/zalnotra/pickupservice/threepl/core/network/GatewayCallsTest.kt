/*
 * Each test starts its own gateway on a free port and points GatewaySetting at it. It then
 * installs ApiErrorHandler, initializes the networking environment with the app keys and TTID, and
 * unregisters any mtop session, so each test begins signed out. Failures surface as MTopError.
 * failure runs a call that must throw one and returns it; a call that succeeds ends in an
 * AssertionError. The tests cover a signed-in runsheet call, a business error, a missing session
 * and a stopped server.
 */
package com.zalnotra.pickupservice.threepl.core.network

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.lmsandroid.networkv2.mtop.core.MtopStateMgr
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.LazRetrofit
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigEnv
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentV2
import gateway.GatewayServer
import gateway.GatewaySetting
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Calls of FleetApi and ChoiceApi, set up as the app does, through networkv2 and the mtop stand-in to the gateway. */
@RunWith(RobolectricTestRunner::class)
class GatewayCallsTest {
    private lateinit var server: GatewayServer
    /**
     * Created with the test instance, before setUp configures the networking those calls use.
     */
    private val fleet = FleetApiServiceImpl(FleetApi.instance())
    private val choice = ChoiceApiServiceImpl(ChoiceApi.instance())

    @Before
    fun setUp() {
        server = GatewayServer.start(0)
        System.setProperty(GatewaySetting.PROPERTY, server.url())
        val app = ApplicationProvider.getApplicationContext<Application>()
        LexGlobal.init(app)
        // Installed before any call, so failures of the calls below pass through ApiErrorHandler.
        LazRetrofit.setErrorHandler(ApiErrorHandler())
        EnvComponentV2.builder().context(app).dailyAppKey(AppInitConfigs.AppInfo.APP_DAILY_KEY)
            .preAppKey(AppInitConfigs.AppInfo.APP_KEY).onlineAppKey(AppInitConfigs.AppInfo.APP_KEY)
            .ttid(ConfigEnv.TTID).build().init()
        // Clears any session, so each test begins signed out. The runsheet test registers its own
        // session.
        MtopStateMgr.unregisteSession()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(GatewaySetting.PROPERTY)
    }

    /**
     * AssertionError is not an MTopError, so a call that succeeds escapes the catch and fails the
     * test.
     */
    private fun failure(block: suspend () -> Unit): MTopError =
        try {
            runBlocking { block() }
            throw AssertionError("no failure")
        } catch (e: MTopError) {
            e
        }

    @Test
    fun signInThenListRunsheets() = runBlocking {
        val login = fleet.login("courier01", "secret")
        assertEquals("10001", login.accountId)
        // Registers the returned token so later calls carry it, which the last assertion checks.
        MtopStateMgr.registerSession(login.accountId, login.token)

        val runsheet = choice.getRunsheet().data!!.single()
        assertEquals(7001L, runsheet.id)
        assertEquals(listOf(9101L, 9102L, 9103L), runsheet.pickupStops!!.map { it.batchId })
        // the domain of the country and environment is still asked for, and the session goes with the call
        val call = server.state().calls().last()
        // In a recorded call, the second field is the domain and the third is the session token
        // sent with it.
        assertEquals(listOf("acs-m-logichoice.lazada.sg", login.token), listOf(call[1], call[2]))
    }

    @Test
    fun businessErrorCarriesTheServersCode() {
        assertEquals("LOGIN_FAILED", failure { fleet.login("nobody", "secret") }.retCode)
    }

    @Test
    fun callWithoutSessionIsSessionExpired() {
        assertEquals("FAIL_SYS_SESSION_EXPIRED", failure { choice.getReasons() }.retCode)
        // The toast is posted to the main looper, so the looper is idled before the latest toast's
        // text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Session expired, please sign in again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableGatewayIsANetworkError() {
        // Stopping the server first makes the call fail to connect, and that comes back with the
        // network error code.
        server.stop()
        assertEquals("ANDROID_SYS_NETWORK_ERROR", failure { fleet.checkAppConfig() }.retCode)
    }
}
