package com.zalnotra.pickupservice.threepl

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.account.AccountConst
import com.zalnotra.pickupservice.threepl.core.base.account.AccountInfo
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgrImpl
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.i18n.Company
import com.zalnotra.pickupservice.threepl.core.base.navigation.URL_HOME
import com.zalnotra.pickupservice.threepl.core.base.navigation.URL_LOGIN
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentUtilsV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun nextScreen(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return shadowOf(app).nextStartedActivity?.dataString
    }

    @Test
    fun freshInstallOpensLoginAndAStoredAccountOpensHome() {
        LexGlobal.init(app)
        EnvComponentUtilsV2.init(app)
        assertEquals(URL_LOGIN, nextScreen())

        // What a login stores: the company and the account, encrypted at rest.
        I18NMgr.getInstance().setCompany(Company.LEX_SG.code)
        I18NMgr.getInstance().saveCompany()
        AccountMgr.getInstance().setAccountInfo(AccountInfo("81234567", "1001", "Tan", "LOGICHOICE_SG", "tk-1", 1L))
        val stored = app.getSharedPreferences(AccountConst.SP.SP_NAME, Context.MODE_PRIVATE)
            .getString(AccountConst.SP.SP_ACCOUNT_INFO, "")!!
        assertFalse(stored.contains("1001"))

        // Read back as the next start does.
        val restarted = AccountMgrImpl()
        restarted.loadAccount()
        assertTrue(restarted.isLogin())
        assertEquals("tk-1", restarted.getAccount()?.accessTK)
        assertEquals(URL_HOME, nextScreen())
    }
}
