/*
 * Writes an account through AccountMgrImpl, then reads the raw preference string under
 * AccountConst.SP.SP_ACCOUNT_INFO. That string must be non-empty and must not contain 1001 as
 * plain text. A second AccountMgrImpl then calls loadAccount and must report a login with the same
 * access token.
 */
package com.zalnotra.pickupservice.threepl.login

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.account.AccountConst
import com.zalnotra.pickupservice.threepl.core.base.account.AccountInfo
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgrImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored account: encrypted at rest, and read back as the next process's start-up reads it. */
@RunWith(RobolectricTestRunner::class)
class AccountStorageTest {

    @Test
    fun theAccountIsEncryptedAtRestAndReadBackByANewStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LexGlobal.init(app)
        AccountMgrImpl().setAccountInfo(AccountInfo("81234567", "1001", "Tan", "LOGICHOICE_SG", "tk-1", 1L))
        val stored = app.getSharedPreferences(AccountConst.SP.SP_NAME, Context.MODE_PRIVATE)
            .getString(AccountConst.SP.SP_ACCOUNT_INFO, "")!!
        // 1001 is one of the values written above. Finding it in the stored text would mean it was
        // saved readable.
        assertFalse(stored.isEmpty() || stored.contains("1001"))

        // A new instance, on which loadAccount is called before the login state and token are
        // checked.
        val restarted = AccountMgrImpl()
        restarted.loadAccount()
        assertTrue(restarted.isLogin())
        assertEquals("tk-1", restarted.getAccount()?.accessTK)
    }
}
