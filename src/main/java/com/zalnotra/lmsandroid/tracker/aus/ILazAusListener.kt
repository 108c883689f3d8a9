package com.zalnotra.lmsandroid.tracker.aus

interface ILazAusListener {

    /**
     * Called when the task is put into the wait queue.
     */
    fun onWait(uploadInfo: LazAusUploadInfo) {
    }

    /**
     * Called when the task starts.
     */
    fun onStart(uploadInfo: LazAusUploadInfo) {
    }

    /**
     * Progress callback.
     */
    fun onProgress(uploadInfo: LazAusUploadInfo, progress: Int) {
    }

    /**
     * Success callback.
     */
    fun onSuccess(uploadInfo: LazAusUploadInfo, result: LazAusSucResult)

    /**
     * Failure callback.
     */
    fun onFailure(uploadInfo: LazAusUploadInfo,result: LazAusFailResult)

    /**
     * Called when the task has been canceled.
     */
    fun onCancel(uploadInfo : LazAusUploadInfo) {
    }
}
