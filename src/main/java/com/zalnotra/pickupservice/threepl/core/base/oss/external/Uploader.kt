/*
 * Turns a callback-based LazAusManager file upload into an RxJava Single, so a caller gets either
 * the success result or an error for each subscription.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.external

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.aus.ILazAusListener
import com.zalnotra.pickupservice.threepl.core.base.aus.LazAusException
import com.zalnotra.pickupservice.threepl.core.base.aus.LazAusFailResult
import com.zalnotra.pickupservice.threepl.core.base.aus.LazAusManager
import com.zalnotra.pickupservice.threepl.core.base.aus.LazAusSucResult
import com.zalnotra.pickupservice.threepl.core.base.aus.LazAusUploadInfo
import io.reactivex.Single
import javax.inject.Inject

class Uploader @Inject constructor() {

    companion object {
        private const val TAG = "Uploader"
    }

    /**
     * Single.create defers the work: uploadFile runs only once the Single is subscribed, and runs
     * again for each new subscription.
     */
    fun execute(filePath: String, bizType: String): Single<LazAusSucResult> = Single.create<LazAusSucResult> {
        LazAusManager.getInstance().uploadFile(
            bizType, filePath, "", object : ILazAusListener {
                // Only this callback completes the Single with a value; each of the other three
                // ends it with a LazAusException.
                override fun onSuccess(uploadInfo: LazAusUploadInfo, result: LazAusSucResult) {
                    LexLog.i(TAG, "LazAusManager: onSuccess | ${uploadInfo} | ${result}")
                    it.onSuccess(result)
                }

                override fun onFailure(uploadInfo: LazAusUploadInfo, result: LazAusFailResult) {
                    LexLog.e(TAG, "LazAusManager: onFailure | ${uploadInfo} | ${result}")
                    it.onError(LazAusException(uploadInfo, result))
                }

                override fun onWait(uploadInfo: LazAusUploadInfo) {
                    LexLog.e(TAG, "LazAusManager: onWait | ${uploadInfo}")
                    // A waiting upload counts as a failure, so subscribers get an error here
                    // instead of waiting for a later callback.
                    it.onError(LazAusException(uploadInfo))
                }

                override fun onCancel(uploadInfo: LazAusUploadInfo) {
                    LexLog.e(TAG, "LazAusManager: onCancel | ${uploadInfo}")
                    // Cancellation also fails the Single, with an exception built from the upload
                    // info alone.
                    it.onError(LazAusException(uploadInfo))
                }
            }
        )
    }
}
