package com.zalnotra.pickupservice.threepl.core.network

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance
import com.zalnotra.lmsandroid.networkv2.mtop.core.MtopStateMgr
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.LazRetrofit
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import gateway.GatewayServer
import gateway.GatewaySetting
import kotlinx.coroutines.runBlocking
import mtopsdk.mtop.domain.EnvModeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Calls of FleetApi and ChoiceApi, through networkv2 and the mtop stand-in, answered by the replacement gateway. */
@RunWith(RobolectricTestRunner::class)
class GatewayCallsTest {
    private lateinit var server: GatewayServer
    private val fleet = FleetApiServiceImpl(FleetApi.instance())
    private val choice = ChoiceApiServiceImpl(ChoiceApi.instance())

    @Before
    fun setUp() {
        server = GatewayServer.start(0)
        System.setProperty(GatewaySetting.PROPERTY, server.url())
        val app = ApplicationProvider.getApplicationContext<Application>()
        LexGlobal.init(app)
        LazRetrofit.setErrorHandler(ApiErrorHandler())
        EnvComponentUtils.init(app)
        MTopInstance.init(EnvModeEnum.ONLINE, "test")
        MtopStateMgr.unregisteSession()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(GatewaySetting.PROPERTY)
    }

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
        MtopStateMgr.registerSession(login.accountId, login.token)

        val runsheet = choice.getRunsheet().data!!.single()
        assertEquals(7001L, runsheet.id)
        assertEquals(listOf(9101L, 9102L, 9103L), runsheet.pickupStops!!.map { it.batchId })
    }

    @Test
    fun businessErrorCarriesTheServersCode() {
        assertEquals("LOGIN_FAILED", failure { fleet.login("nobody", "secret") }.retCode)
    }

    @Test
    fun callWithoutSessionIsSessionExpired() {
        assertEquals("FAIL_SYS_SESSION_EXPIRED", failure { choice.getReasons() }.retCode)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Session expired, please sign in again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableGatewayIsANetworkError() {
        server.stop()
        assertEquals("ANDROID_SYS_NETWORK_ERROR", failure { fleet.checkAppConfig() }.retCode)
    }
}
