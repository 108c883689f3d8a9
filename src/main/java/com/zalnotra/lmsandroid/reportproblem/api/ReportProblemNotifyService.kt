/*
 * Declares the single report endpoint for the LazRetrofit client and hands out one shared proxy,
 * created on first use.
 */
package com.zalnotra.lmsandroid.reportproblem.api

import com.zalnotra.lmsandroid.reportproblem.api.request.BaseRequest
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.Body
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.POST
import com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit.LazRetrofit
import com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit.MCall

interface ReportProblemNotifyService {
    companion object {

        private const val REPORT_PROBLEM_PREFIX = "mtop.com.alibaba.logistics.lex"

        @Volatile
        private var instance: ReportProblemNotifyService? = null

        /**
         * Double-checked locking on the interface's class object, with a volatile field, means
         * concurrent first calls create at most one proxy and later calls skip the lock.
         */
        fun instance(): ReportProblemNotifyService {
            if (instance == null) {
                synchronized(ReportProblemNotifyService::class.java) {
                    if (instance == null) {
                        instance = LazRetrofit.create(ReportProblemNotifyService::class.java)
                    }
                }
            }
            return checkNotNull(instance)
        }
    }

    /**
     * The API name is the prefix followed by ".ReportProblem"; the body is a BaseRequest that
     * carries its payload as a JSON string.
     */
    @POST(api = "$REPORT_PROBLEM_PREFIX.ReportProblem", version = "1.0")
    fun reportProblem(@Body request: BaseRequest): MCall<Any>
}
