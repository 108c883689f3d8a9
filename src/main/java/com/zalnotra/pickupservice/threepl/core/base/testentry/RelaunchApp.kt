package com.zalnotra.pickupservice.threepl.core.base.testentry

import android.app.Activity
import android.content.Intent
import android.os.Process

object RelaunchApp {

    /** Ends the app's process so that settings read at start take effect; with [restart] the launcher activity opens again. */
    @JvmStatic
    fun restartApp(activity: Activity, restart: Boolean) {
        if (restart) {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }
        }
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
