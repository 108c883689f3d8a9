/*
 * Adapts a callback-style `UploadResultListener` to a `SingleEmitter`: success emits the result
 * map's values as a list, and failure emits an error carrying the message.
 */
package com.zalnotra.lmsandroid.reportproblem.worker

import com.zalnotra.lmsandroid.reportproblem.util.UploadResultListener
import io.reactivex.SingleEmitter

class UploadLogWorkerUploadPhotos1 internal constructor(
    internal val emitter: SingleEmitter<List<String>>
) : UploadResultListener {

    /**
     * The list keeps the map's iteration order, which does not follow the order of the keys.
     */
    override fun onSuccess(result: HashMap<String, String>) {
        emitter.onSuccess(result.values.toList())
    }

    override fun onFailure(message: String) {
        emitter.onError(Throwable(message))
    }
}
