/*
 * Clears every WebView cookie through CookieManager, then forces a sync through CookieSyncManager,
 * which is created first because getInstance needs an existing instance. Any failure is logged and
 * swallowed.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import com.zalnotra.lmsandroid.core.LexGlobal

object CookieUtils {
    
    private const val TAG = "CookieUtils"

    fun removeCookies() {
        try {
            CookieSyncManager.createInstance(LexGlobal.sApplication)
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        } catch (th: Throwable) {
            Log.e(TAG, "remove cookies error:", th)
        }
    }
    
}
