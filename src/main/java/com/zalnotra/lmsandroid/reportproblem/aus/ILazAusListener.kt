/*
 * Callback contract for one upload's lifecycle: only onSuccess and onFailure must be implemented,
 * while start, wait, progress and cancel do nothing by default; LazAusManager builds a fresh
 * LazAusUploadInfo for every callback.
 */
package com.zalnotra.lmsandroid.reportproblem.aus

interface ILazAusListener {

    /**
     * 开始上传
     */
    fun onStart(uploadInfo: LazAusUploadInfo) {}

    /**
     * 等待上传，正在排队
     */
    fun onWait(uploadInfo: LazAusUploadInfo) {}

    /**
     * 上传进度
     */
    fun onProgress(uploadInfo: LazAusUploadInfo, progress: Int) {}

    /**
     * 上传成功
     */
    fun onSuccess(uploadInfo: LazAusUploadInfo, result: LazAusSucResult)

    /**
     * 上传失败
     */
    fun onFailure(uploadInfo: LazAusUploadInfo, result: LazAusFailResult)

    /**
     * 上传取消
     */
    fun onCancel(uploadInfo: LazAusUploadInfo) {}
}
