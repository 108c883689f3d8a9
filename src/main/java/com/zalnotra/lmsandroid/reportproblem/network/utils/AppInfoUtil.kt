/*
 * Reads the app version name from the package manager and builds a device description from Build
 * fields. The description is cached in a map for the life of the process.
 */
package com.zalnotra.lmsandroid.reportproblem.network.utils

import android.content.Context
import android.os.Build
import com.zalnotra.lmsandroid.networkv2.utils.Logger
import kotlin.jvm.JvmStatic

object AppInfoUtil {

    private const val TAG = "AppInfoUtil"
    private const val DEVICE_TYPE = "device-type"

    private val cache = mutableMapOf<String, String>()

    @JvmStatic
    fun getAppVersion(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val appVersion = packageInfo.versionName
            if (!appVersion.isNullOrEmpty()) {
                return appVersion
            }

            // Throwing here sends a null or empty name down the same catch path, so callers get
            // either a non-empty name or "".
            throw IllegalStateException("App version name is null or empty")
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.e(TAG, "getAppVersion error $e")
            return ""
        }
    }

    fun deviceType(buildVersion: String): String? {
        val key = DEVICE_TYPE
        // After the first call the cached value is returned, so a different buildVersion on a
        // later call has no effect.
        if (!cache.containsKey(key)) {
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            val sdk: Int = Build.VERSION.SDK_INT
            cache[key] =
                (if (model.startsWith(manufacturer)) "$model" else "$manufacturer $model") + " || Android: " + sdk + " || Build: " + buildVersion
        }
        return cache[key]
    }

}
