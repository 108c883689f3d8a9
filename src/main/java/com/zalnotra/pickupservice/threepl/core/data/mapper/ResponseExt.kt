/*
 * Turns an error carried inside a SimpleResponse into a thrown MTopError.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper

import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.pickupservice.threepl.core.network.response.choice.SimpleResponse

/**
 * Returns normally when error is null; otherwise throws an MTopError built from the error's
 * message and code, passing the message in both the first and third arguments.
 */
fun SimpleResponse.doOnError() {
    if (error != null) {
        throw MTopError(
            error?.message,
            error?.code,
            error?.message
        )
    }
}
