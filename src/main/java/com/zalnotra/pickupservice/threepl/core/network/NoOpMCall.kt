/*
 * Base for MCall types that run only synchronously: subclasses supply execute, while enqueue
 * returns without ever calling its callback.
 */
package com.zalnotra.pickupservice.threepl.core.network

import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.MCall
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.MCallback

abstract class NoOpMCall<T> : MCall<T> {
    override abstract fun execute(): BaseResponse<T>

    // Asynchronous execution is deliberately ignored
    override fun enqueue(callback: MCallback<T>) {}
}
