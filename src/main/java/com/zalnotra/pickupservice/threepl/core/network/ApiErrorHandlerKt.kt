/*
 * Decides whether a response means the login session has ended, by matching its error code against
 * three fixed codes.
 */
@file:JvmName("ApiErrorHandlerKt")

package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse

private const val ERROR_FAIL_SYS_SESSION_SERVICE_FAULT = "FAIL_SYS_SESSION_SERVICE_FAULT"

private const val ERROR_MOBILE_UNAUTHORIZED = "MOBILE_UNAUTHORIZED"

/**
 * A null error or a null retCode is not in the list, so the result is false rather than an
 * exception.
 */
fun <T> BaseResponse<T>.hasSessionExpired() = error?.retCode in listOf(
    "FAIL_SYS_SESSION_EXPIRED",
    ERROR_FAIL_SYS_SESSION_SERVICE_FAULT,
    ERROR_MOBILE_UNAUTHORIZED
)
