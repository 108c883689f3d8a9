/*
 * Two small lookups that fall back instead of failing: the installed package's version name, or an
 * empty string, and an environment label read from the default shared preferences.
 */
package com.zalnotra.lmsandroid.reportproblem.util

import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager

import com.zalnotra.lmsandroid.core.LexGlobal

fun Context.versionName(): String {
    return try {
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        pInfo.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

/**
 * A stored 1 gives "Daily" and 2 gives "Stage"; anything else, including the default 3 when the
 * key is missing, gives "Online".
 */
fun getEnvString(): String {
    return when (PreferenceManager.getDefaultSharedPreferences(
            LexGlobal.sApplication
    ).getInt(
            "app_env_setting_config",
            3
    )) {
        1 -> "Daily"
        2 -> "Stage"
        else -> "Online"
    }
}
