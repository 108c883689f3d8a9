/*
 * Declares the remote call that submits tracking data and hands out one shared implementation
 * built by LazRetrofit.create. Callers get it through instance(), wrap their payload in a
 * BaseRequest and send it through the returned MCall.
 */
package com.zalnotra.lmsandroid.tracker.api

import com.zalnotra.lmsandroid.tracker.api.request.BaseRequest
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.Body
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.POST
import com.zalnotra.lmsandroid.tracker.network.mtop.retrofit.LazRetrofit
import com.zalnotra.lmsandroid.tracker.network.mtop.retrofit.MCall

interface TrackerApi {

    companion object {
        private const val REPORT_PROBLEM_PREFIX = "mtop.com.alibaba.logistics.reportproblem"

        @Volatile
        private var instance: TrackerApi? = null

        fun instance(): TrackerApi {
            // Double-checked locking: once built, the lock is skipped, and the second check stops
            // two threads that both saw null from creating two implementations; @Volatile makes
            // the write visible to other threads.
            if (instance == null) {
                synchronized(TrackerApi::class.java) {
                    if (instance == null) {
                        instance = LazRetrofit.create(TrackerApi::class.java)
                    }
                }
            }
            return checkNotNull(instance)
        }
    }

    @POST(api = "$REPORT_PROBLEM_PREFIX.submitTrackingData", version = "1.0")
    fun submitTrackingData(@Body request: BaseRequest): MCall<Any>

}
