/*
 * WorkManager worker that LpsFCMService enqueues for data messages; doWork only logs and reports
 * success, so each run finishes at once with no output.
 */
package com.zalnotra.pickupservice.threepl

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class NotificationTaskWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }

    companion object {
        private val TAG = "NotificationTaskWorker"
    }
}
