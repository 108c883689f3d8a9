/*
 * Keeps one tracking session id in private SharedPreferences and creates it lazily. A new random
 * UUID is stored the first time it is read after being cleared. The process-wide instance comes
 * from getInstance, which keeps the context from its first call.
 */
package com.zalnotra.lmsandroid.tracker

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class SessionManager(context: Context) {

    companion object {
        private const val SESSION_ID_KEY = "session_id"

        @Volatile
        private var INSTANCE: SessionManager? = null

        @JvmStatic
        fun getInstance(context: Context): SessionManager {
            // Double-checked locking on the volatile INSTANCE means at most one SessionManager
            // gets built, even when threads race on the first call.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SessionManager(context).also { INSTANCE = it }
            }
        }
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)

    fun getSessionId(): String {
        return sharedPreferences.getString(SESSION_ID_KEY, null) ?: run {
            val sessionId = UUID.randomUUID().toString()
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so the next read returns the same id.
            sharedPreferences.edit().putString(SESSION_ID_KEY, sessionId).apply()
            sessionId
        }
    }

    fun clearSessionId() {
        sharedPreferences.edit().remove(SESSION_ID_KEY).apply()
    }
}
