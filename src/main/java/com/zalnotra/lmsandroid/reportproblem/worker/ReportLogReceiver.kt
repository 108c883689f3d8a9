/*
 * Turns local broadcasts about a report's state into display values for a listener. `register`
 * adds the receiver to `LocalBroadcastManager` for the report action with data scheme "lop".
 * `onReceive` reads the state, time and error extras, builds a `ReportState` from them and passes
 * its title, icon and color with a time line to `ReportLogListener`. Callers pair `register` with
 * `unregister` to stop updates.
 */
package com.zalnotra.lmsandroid.reportproblem.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalnotra.lmsandroid.reportproblem.R
import com.zalnotra.lmsandroid.reportproblem.activity.formatTime
import com.zalnotra.lmsandroid.reportproblem.model.ReportState
import com.zalnotra.lmsandroid.reportproblem.model.getColor
import com.zalnotra.lmsandroid.reportproblem.model.getIcon
import com.zalnotra.lmsandroid.reportproblem.model.getTitle

class ReportLogReceiver(private val listener: ReportLogListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action == "com.zalnotra.lmsandroid.REPORT_PROBLEM") {
            // Missing string extras become empty strings and a missing timestamp becomes 0, so
            // `fromState` and `formatTime` always get non-null input.
            val status = intent.getStringExtra("report-state") ?: ""
            val timeStamp = intent.getLongExtra("timestamp", 0L)
            val errorCode = intent.getStringExtra("error-code") ?: ""
            val traceId = intent.getStringExtra("trace-id") ?: ""
            val errorMessage = intent.getStringExtra("error-message") ?: ""
            val state =
                ReportState.fromState(status, errorCode, traceId, errorMessage)
            // The message is the "created_at" text, a space, then the formatted timestamp.
            listener.onJobStatusUpdate(
                state.getTitle(context),
                context.getString(R.string.created_at) + " " + formatTime(timeStamp),
                state.getIcon(context),
                state.getColor(context)
            )
        }
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction("com.zalnotra.lmsandroid.REPORT_PROBLEM")
            // Because the filter names a scheme, an intent with this action matches only if it
            // carries a data URI using the "lop" scheme.
            addDataScheme("lop")
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter)
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    interface ReportLogListener {
        fun onJobStatusUpdate(title: String, message: String, icon: Drawable?, background: Int)
    }
}
