/*
 * Supplies the app's version name and a text describing the device. deviceType builds its text
 * once and caches it, so every later call returns the first result.
 */
package com.zalnotra.lmsandroid.tracker.network.utils

import android.content.Context
import android.os.Build
import com.zalnotra.lmsandroid.networkv2.utils.Logger

object AppInfoUtil {

    private const val DEVICE_TYPE = "device-type"
    private const val TAG = "AppInfoUtil"

    @JvmStatic
    fun getAppVersion(context: Context): String {
        // Any failure, including a null or empty version name, is logged and turned into an empty
        // string.
        try {
            val manager = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = manager.versionName
            if (version != null && !version.isEmpty()) {
                return version
            } else {
                throw IllegalStateException("App version name is null or empty")
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            Logger.e(TAG, "getAppVersion error $th")
        }

        return ""
    }

    private val cache: MutableMap<String, String> = HashMap()

    fun deviceType(buildVersion: String): String {
        // Only the first call's buildVersion is used; later arguments are ignored once the entry
        // exists.
        if (!cache.containsKey(DEVICE_TYPE)) {
            val deviceMaker: String = Build.MANUFACTURER
            val deviceModel: String = Build.MODEL
            val sdkInt = Build.VERSION.SDK_INT
            val dType = StringBuilder().run {
                // A model that already starts with the maker name is used alone, so maker "Acme"
                // with model "Acme X1" gives "Acme X1 || Android: 33 || Build: 5", not "Acme Acme
                // X1".
                if (deviceModel.startsWith(deviceMaker)) {
                    append(deviceModel)
                } else {
                    append(deviceMaker).append(" ").append(deviceModel)
                }
                append(" || Android: ").append(sdkInt)
                append(" || Build: ").append(buildVersion)
                toString()
            }
            cache[DEVICE_TYPE] = dType
        }
        return cache[DEVICE_TYPE]!!
    }

}
