/*
 * Keeps the current account in memory, saves it encrypted in the account_info preferences, and
 * pushes its fields to the MTOP parameters and to tracking. setAccountInfo is the central path: it
 * stores the value, registers the session, broadcasts an update for a non-null account, then
 * saves. getAccount loads from preferences the first time it finds no account in memory. A local
 * receiver registers the session again when the network SDK reports that it has started, which
 * covers an account set before MTOP was ready.
 */
package com.zalnotra.pickupservice.threepl.core.base.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.fastjson.JSON
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.mtop.core.MtopStateMgr
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.tools.AliEncryptUtils
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.ut.UTTrackUtils
import com.zalnotra.pickupservice.threepl.core.base.utils.DESUtils

import kotlin.jvm.JvmStatic

class AccountMgrImpl : AccountMgr {
    /**
     * Null until loaded or set. getAccount treats null as not yet loaded, so while nothing is
     * stored, every call reads preferences again.
     */
    private var account: AccountInfo? = null
    private val sharedPrefs: SharedPreferences = LexGlobal.sApplication
            .getSharedPreferences(AccountConst.SP.SP_NAME, Context.MODE_PRIVATE)

    init {
        // Re-register the session once the network SDK has finished initialising
        LocalBroadcastManager.getInstance(LexGlobal.sApplication)
                .registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Re-registers only when an account is already in memory. An account that
                        // is stored but not yet loaded is not loaded here.
                        account?.let {
                            registerMtopSession()
                        }
                    }
                }, IntentFilter("network_sdk_init_success"))
    }

    override fun loadAccount() {
        try {
            val encryptedLocalData = sharedPrefs.getString(AccountConst.SP.SP_ACCOUNT_INFO, "")
            // resetAccount writes an empty string as the logged-out marker, so an empty value
            // loads nothing.
            if (!encryptedLocalData.isNullOrEmpty() && !TextUtils.isEmpty(encryptedLocalData)) {
                val data = AliEncryptUtils.decrypt(encryptedLocalData)
                // Going through setAccountInfo means that loading also registers the session,
                // broadcasts the update and writes the value back encrypted.
                setAccountInfo(JSON.parseObject(data, AccountInfo::class.java))
            }
        } catch (t: Throwable) {
            // A decrypt or parse failure leaves account as it was, which is null on a first load.
            Log.e(TAG, "load account failed:", t)
        }
    }

    override fun resetAccount() {
        // With a null account the session is pushed with empty strings, no broadcast is sent and
        // saveAccount writes nothing. That is why the stored entry is cleared explicitly below.
        setAccountInfo(null)
        with(sharedPrefs.edit()) {
            putString(AccountConst.SP.SP_ACCOUNT_INFO, "")
            apply()
        }
    }

    override fun saveCourierInfo(courierId: String, courierName: String, avatar: String) {
        try {
            // Each field is encrypted separately. If any encrypt call throws, apply is never
            // reached, so none of the three values are written.
            sharedPrefs.edit()
                    .putString(AccountConst.SP.SP_COURIER_ID, AliEncryptUtils.encrypt(courierId))
                    .putString(
                            AccountConst.SP.SP_COURIER_NAME,
                            AliEncryptUtils.encrypt(courierName)
                    )
                    .putString(AccountConst.SP.SP_COURIER_AVATAR, AliEncryptUtils.encrypt(avatar))
                    .apply()
        } catch (ex: Exception) {
            LexLog.e(TAG, "saveCourierInfo FAILED", ex)
        }
    }

    override fun getCourierSimpleInfo(): Triple<String, String, String> {
        // Missing keys fall back to an empty string, and that empty string is what gets decrypted.
        val id = sharedPrefs.getString(AccountConst.SP.SP_COURIER_ID, "") ?: ""
        val name = sharedPrefs.getString(AccountConst.SP.SP_COURIER_NAME, "") ?: ""
        val avatar = sharedPrefs.getString(AccountConst.SP.SP_COURIER_AVATAR, "") ?: ""
        return Triple(
                AliEncryptUtils.decrypt(id),
                AliEncryptUtils.decrypt(name),
                AliEncryptUtils.decrypt(avatar)
        )
    }

    override fun setAccountInfo(accountInfo: AccountInfo?) {
        account = accountInfo
        // The session parameters are updated before listeners are told about the new account.
        registerMtopSession()
        account?.let {
            LocalBroadcastManager.getInstance(LexGlobal.sApplication)
                    .sendBroadcast(Intent(ACTION_ACCOUNT_INFO_UPDATED))
        }
        saveAccount()
    }

    override fun saveAccount() {
        try {
            // With a null account or a null toJson result nothing is written, so the value stored
            // earlier stays.
            account?.toJson()?.let {
                with(sharedPrefs.edit()) {
                    putString(AccountConst.SP.SP_ACCOUNT_INFO, AliEncryptUtils.encrypt(it))
                    apply()
                }
            }
        } catch (t: Throwable) {
            Log.e(TAG, "save account failed:", t)
        }
    }

    override fun registerAccessToken(accountId: String, token: String) {
        // Does nothing before MTOP is initialised. The init receiver calls registerMtopSession
        // later to cover that case.
        if (MtopStateMgr.isInited()) {
            MtopStateMgr.registerSession(accountId, token)
        }
    }

    private fun registerMtopSession() {
        // A null account or null fields become empty strings, so logging out overwrites the same
        // keys with empty values.
        val accountId: String = account?.accountId ?: ""
        val accessToken: String = account?.accessTK ?: ""
        val accountName: String = account?.account ?: ""
        val firstLoginTime: String = account?.firstLoginTime ?: ""
        val lastname: String = account?.lastName ?: ""
        val tenantId: String = account?.realmId ?: ""

        if (MtopStateMgr.isInited()) {
            registerAccessToken(accountId, accessToken)
            updateParams(tenantId)
            EnvComponentUtils.setMTopParams(
                    AccountConst.MTOPKEY.MTOP_FIRST_LOGIN_TIME_KEY,
                    firstLoginTime
            )

            // The user name key is set only when DESUtils returns a non-null value. Otherwise the
            // value set earlier stays.
            DESUtils.encrypt(lastname)?.let { encryptName ->
                EnvComponentUtils.setMTopParams(
                        AccountConst.MTOPKEY.MTOP_USER_NAME_KEY,
                        encryptName
                )
            }
            EnvComponentUtils.setMTopParams(
                    AccountConst.MTOPKEY.MTOP_ACCOUNT,
                    accountName
            )

            EnvComponentUtils.setMTopParams(
                    AccountConst.MTOPKEY.MTOP_USER_LAST_NAME,
                    lastname
            )

            EnvComponentUtils.setMTopParams(
                    AccountConst.MTOPKEY.MTOP_USER_TYPE,
                    "MOZI"
            )

            EnvComponentUtils.setMTopParams(
                    AccountConst.MTOPKEY.MTOP_MOZI_REQ_KEY_CLIENT_ID,
                    "logistics-adminportal"
            )
        }
        // Tracking is updated even when MTOP is not initialised.
        UTTrackUtils.updateAccountInfo(accountId, lastname)
        UTTrackUtils.refreshSession()
    }

    override fun isLogin(): Boolean {
        // True only when accountId has a non-blank character. Calling getAccount here may load the
        // account from preferences.
        return !getAccount()?.accountId.isNullOrBlank()
    }

    override fun getAccount(): AccountInfo? {
        if (null == account) {
            loadAccount()
        }
        return account
    }

    private fun updateParams(tenantId: String) {
        // The same tenant id is sent under two keys, and the current language from I18NMgr is also
        // sent under two keys.
        EnvComponentUtils.setMTopParams("x-tenant-id", tenantId)
        EnvComponentUtils.setMTopParams("_GL_K", tenantId)
        I18NMgr.instance.currentLanguage().also {
            EnvComponentUtils.setMTopParams("x-i18n-language", it)
            EnvComponentUtils.setMTopParams("x-language", it)
        }
    }

    companion object {
        private const val TAG = "AccountMgr"
        const val ACTION_ACCOUNT_INFO_UPDATED = "ACTION_ACCOUNT_INFO_UPDATED"

        @JvmField
        var instance: AccountMgrImpl = SingletonHolder.holder

        @JvmStatic
        fun getInstance(): AccountMgrImpl = instance
    }

    /**
     * Kotlin creates the object's instance on first access, so the manager and its receiver
     * registration start then.
     */
    private object SingletonHolder {
        var holder = AccountMgrImpl()
    }

}
