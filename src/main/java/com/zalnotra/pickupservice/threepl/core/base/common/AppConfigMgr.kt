/*
 * Stores one ConfigData as a JSON string in private prefs and reads it back. Each save replaces
 * the previous value.
 */
package com.zalnotra.pickupservice.threepl.core.base.common

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.zalnotra.pickupservice.threepl.core.base.account.AccountConst
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Keeps the last app config the server gave (app.config) as JSON in prefs. */
class AppConfigMgr @Inject constructor(@ApplicationContext context: Context) {
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(AccountConst.SP.SP_APP_CONFIG_NAME, Context.MODE_PRIVATE)

    fun saveAppConfig(configData: ConfigData) {
        // apply writes to disk in the background, but a following loadAppConfig sees the new value
        // at once.
        sharedPrefs.edit().putString(AccountConst.SP.SP_APP_CONFIG_DATA, JSON.toJSONString(configData)).apply()
    }

    fun loadAppConfig(): ConfigData? {
        val data = sharedPrefs.getString(AccountConst.SP.SP_APP_CONFIG_DATA, null)
        // If nothing was saved, or the stored value is empty, this returns null without parsing.
        if (data.isNullOrEmpty()) return null
        return JSON.parseObject(data, ConfigData::class.java)
    }
}
