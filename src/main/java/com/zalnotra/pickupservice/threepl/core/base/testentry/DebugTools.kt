/*
 * Posts an ongoing debug notification that opens TestEntryActivity and shows the current
 * environment, build id and debug flag. openTestEntry opens that activity directly. init is the
 * entry point, and initFloatView only calls showNotification. The environment label is read from
 * the same preference key that TestEntryActivity writes.
 */
package com.zalnotra.pickupservice.threepl.core.base.testentry

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.preference.PreferenceManager

import androidx.core.app.NotificationCompat

import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.BuildConfig
import com.zalnotra.pickupservice.threepl.core.base.R

import java.io.Serializable

object DebugTools : Serializable {

    @JvmStatic
    fun init() {
        initFloatView()
    }

    @JvmStatic
    fun openTestEntry() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context, not from an activity.
        val intent = Intent(LexGlobal.sApplication, TestEntryActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LexGlobal.sApplication.startActivity(intent)
    }

    /**
     * Maps the stored int to a label, with a default of 3 when the key is missing. For example, a
     * stored 2 gives "Stage", while 3, a missing key or any unknown value gives "Online".
     */
    private fun getEnvString(): String {
        val value: Int = PreferenceManager.getDefaultSharedPreferences(LexGlobal.sApplication)
            .getInt("app_env_setting_config", 3)
        return when (value) {
            1 -> "Daily"
            2 -> "Stage"
            else -> "Online"
        }
    }

    private fun initFloatView() {
        showNotification()
    }

    private fun showNotification() {
        val intent = Intent(LexGlobal.sApplication, TestEntryActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE is only available from API 23. Android 12 and later require either this
        // flag or FLAG_MUTABLE on a PendingIntent.
        val flag =
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse the same PendingIntent
        // and update it.
        val myPendingIntent =
            PendingIntent.getActivity(
                LexGlobal.sApplication, 0, intent, flag
            )
        val notificationManager =
            LexGlobal.sApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This channel id must match the channel created below; on API 26 and later, a
        // notification posted to a channel that does not exist is not shown.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(LexGlobal.sApplication, "com.zalnotra.pickupservice.threepl.test")
                .setContentTitle("Logistics Service 3PL App TestEntry: ${getEnvString()}")
                .setContentText("BuildId=${BuildConfig.MTL_BUILD_ID};Debug=${LexGlobal.isDebugApp()}")
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.ic_testentry)
                .setOngoing(true)
                .setContentIntent(myPendingIntent)
        // Notification channels exist only from API 26, so older devices skip channel creation and
        // use the builder alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "com.zalnotra.pickupservice.threepl.test", "My Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // Configure the notification channel.
            notificationChannel.description = "Channel description"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.parseColor("#ff0000")
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)

            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The fixed id means that calling init again replaces this notification instead of adding
        // a second one.
        notificationManager.notify(192, builder.build())
    }
}
