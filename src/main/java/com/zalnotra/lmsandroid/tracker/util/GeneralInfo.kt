/*
 * Gathers app and device details into a new string map on each call: the app version name, the
 * package name, the SDK level and the OS release.
 */
package com.zalnotra.lmsandroid.tracker.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class GeneralInfo @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun get(): Map<String, String> {
        val map = hashMapOf<String, String>()
        // If the package info is not found, only the stack trace is printed, and the returned map
        // then has no versionName key.
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
                .let {
                    // A null versionName is stored as an empty string.
                    map["versionName"] = it.versionName ?: ""
                }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        map["package_name"] = context.packageName
        map["sdk"] = "${Build.VERSION.SDK_INT}"
        map["os"] = Build.VERSION.RELEASE
        return map
    }
}
