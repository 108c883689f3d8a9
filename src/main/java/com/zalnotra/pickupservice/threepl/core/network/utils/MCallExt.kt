package com.zalnotra.pickupservice.threepl.core.network.utils

import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.MCall
import com.zalnotra.pickupservice.threepl.core.network.response.account.ModuleResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the call on the IO dispatcher (the sync path, so the global ErrorHandler sees failures). */
suspend fun <T> MCall<T>.executeAsync(): BaseResponse<T> = withContext(Dispatchers.IO) { execute() }

/** The failure of this response as a throwable MTopError (code, message, statistics). */
fun BaseResponse<*>.generateMtopError(): MTopError =
    MTopError(error.retMsg, error.retCode, error.retMsg).also {
        it.api = error.api
        it.apiVersion = error.apiVersion
        it.mtopStat = error.mtopStat
    }

/** The module of a successful response; a failure or a missing module is thrown as MTopError. */
fun <T> BaseResponse<ModuleResponse<T>>.moduleOrThrow(): T {
    val module = if (isSuccess) data?.module else null
    return module ?: throw generateMtopError()
}
