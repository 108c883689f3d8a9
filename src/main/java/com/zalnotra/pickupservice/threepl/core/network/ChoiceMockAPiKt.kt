/*
 * Builds the MTopError that the mock responses carry, with "SUCCESS" as its first two arguments,
 * creating a new one on each call.
 */
@file:JvmName("ChoiceMockAPiKt")

package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError

fun  createMTopError(): MTopError {
    return  MTopError(
            "SUCCESS",
            "SUCCESS",
            ""
        ).let {
        return@let it
    }
}
