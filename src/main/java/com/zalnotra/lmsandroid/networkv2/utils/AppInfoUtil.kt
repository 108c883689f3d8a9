/*
 * Reads app and device facts. getAppVersion returns the installed package's versionName, or an
 * empty string on any failure. deviceType builds a manufacturer, model, SDK and build string once,
 * then serves it from an in-memory cache.
 */
package com.zalnotra.lmsandroid.networkv2.utils

import android.content.Context
import android.os.Build

object AppInfoUtil {

    private const val TAG = "AppInfoUtil"
    private const val DEVICE_TYPE = "device-type"

    /**
     * Holds only the DEVICE_TYPE entry, which is filled on the first deviceType call.
     */
    private val cache: MutableMap<String, String> = HashMap()

    @JvmStatic
    fun getAppVersion(context: Context): String {
        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            val version = packageInfo.versionName
            // A missing name is thrown so it takes the same log-and-return-empty path as a failed
            // package lookup.
            if (version.isNullOrEmpty()) {
                throw IllegalStateException("App version name is null or empty")
            } else {
                return version;
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.e(TAG, "getAppVersion error $e")
        }

        return "";
    }

    fun deviceType(buildVersion: String): String {
        // The first call's buildVersion is kept in the cached string, so later calls get that
        // result whatever they pass.
        return cache.getOrPut(DEVICE_TYPE) {
            val deviceManufacturer = Build.MANUFACTURER
            val deviceModel = Build.MODEL
            val androidVersion = Build.VERSION.SDK_INT
            // The match is case-sensitive: MANUFACTURER "Acme" with MODEL "Acme X1" gives "Acme
            // X1", and MODEL "X1" gives "Acme X1".
            val deviceType = if (deviceModel.startsWith(deviceManufacturer)) {
                "$deviceModel"
            } else {
                "$deviceManufacturer $deviceModel"
            }
            "$deviceType || Android: $androidVersion || Build: $buildVersion"
        }
    }
}
