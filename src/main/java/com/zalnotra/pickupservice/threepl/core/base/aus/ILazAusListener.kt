/*
 * Upload callbacks: wait, start, progress and cancel default to no-ops, so implementers need only
 * supply onFailure and onSuccess.
 */
package com.zalnotra.pickupservice.threepl.core.base.aus

/**
 * 上传监听回调，分别在不同时机调用
 */
interface ILazAusListener {
    fun onWait(uploadInfo: LazAusUploadInfo) {}
    fun onStart(uploadInfo: LazAusUploadInfo) {}
    fun onProgress(uploadInfo: LazAusUploadInfo, progress: Int) {}
    fun onCancel(uploadInfo: LazAusUploadInfo) {}
    fun onFailure(uploadInfo: LazAusUploadInfo, result: LazAusFailResult)
    fun onSuccess(uploadInfo: LazAusUploadInfo, result: LazAusSucResult)
}
