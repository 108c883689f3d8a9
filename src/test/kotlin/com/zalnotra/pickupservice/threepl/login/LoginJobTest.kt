package com.zalnotra.pickupservice.threepl.login

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance
import com.zalnotra.lmsandroid.networkv2.mtop.core.MtopStateMgr
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentUtilsV2
import com.zalnotra.pickupservice.threepl.core.base.utils.EncryptionHelper
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.CourierInfoMapper
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.LoginMapper
import com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.account.LoginUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.network.FleetApi
import com.zalnotra.pickupservice.threepl.core.network.FleetApiServiceImpl
import com.zalnotra.pickupservice.threepl.login.activity.LoginUiState
import com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel
import gateway.GatewayServer
import gateway.GatewaySetting
import mtopsdk.mtop.domain.EnvModeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's view model as the app joins it, answered by the replacement gateway. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private lateinit var server: GatewayServer
    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        server = GatewayServer.start(0)
        System.setProperty(GatewaySetting.PROPERTY, server.url())
        val app = ApplicationProvider.getApplicationContext<Application>()
        LexGlobal.init(app)
        EnvComponentUtils.init(app)
        EnvComponentUtilsV2.init(app)
        MTopInstance.init(EnvModeEnum.ONLINE, "test")
        MtopStateMgr.unregisteSession()
        AccountMgr.getInstance().resetAccount()
        val fleet = FleetApiServiceImpl(FleetApi.instance())
        val users = UserRepositoryImpl(
            fleet, LoginMapper(CourierInfoMapper()), AccountMgr.getInstance(), I18NMgr.getInstance(), EncryptionHelper.getInstance()
        )
        viewModel = LoginViewModel(
            LoginUseCaseImpl(users), AppConfigUseCaseImpl(AppConfigRepositoryImpl(fleet, AppConfigMgr(app))), I18NMgr.getInstance()
        )
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(GatewaySetting.PROPERTY)
    }

    private fun awaitState(done: (LoginUiState) -> Boolean): LoginUiState {
        awaitUntil { done(viewModel.state.value) }
        return viewModel.state.value
    }

    private fun awaitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewerServerVersionAsksForTheUpdate() {
        viewModel.checkForAppUpdate("1.3.6", false)
        assertEquals("1.3.7", awaitState { it.needToUpdate }.latestVersion)
    }
}
