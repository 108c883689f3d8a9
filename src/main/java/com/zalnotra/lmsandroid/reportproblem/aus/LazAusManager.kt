/*
 * Starts asynchronous uploads through the uploader SDK and forwards its task callbacks to an
 * ILazAusListener. uploadFile wraps its arguments in a FileUploadTask and hands the task to the
 * manager from UploaderCreator, together with an anonymous ITaskListener. Each callback rebuilds a
 * LazAusUploadInfo from the task. In the daily environment nothing is uploaded, and onSuccess runs
 * at once on the caller's thread.
 */
package com.zalnotra.lmsandroid.reportproblem.aus

import com.google.gson.Gson
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.tools.LexLog
import com.uploader.export.ITaskListener
import com.uploader.export.ITaskResult
import com.uploader.export.IUploaderTask
import com.uploader.export.TaskError
import com.uploader.export.UploaderCreator

object LazAusManager {
    internal val TAG = "LazAusManager"
    internal val gson = Gson()

    /**
     * Fixes fileType to "image" and sends no metaInfo.
     */
    fun uploadImage(bizType: String, localFilePath: String, listener: ILazAusListener) {
        uploadFile(bizType, localFilePath, "image", listener)
    }

    fun uploadFile(bizType: String,
                   localFilePath: String,
                   fileType: String,
                   listener: ILazAusListener, metaInfo: Map<String, String>? = null) {
        // daily env skips the real upload and reports a placeholder result
        if (EnvComponentUtils.isDailyEnv()) {
            // Here metaInfo is dropped from uploadInfo. The same placeholder string is used as
            // bucket, endpoint and object key, the local path becomes fileUrl, and the result map
            // is empty.
            val uploadInfo = LazAusUploadInfo(bizType, localFilePath, fileType, null)
            val environment = "EnvModeEnum.TEST"
            val successResult = LazAusSucResult(LazAusBizResult(environment, environment, environment), localFilePath, emptyMap())

            listener.onSuccess(uploadInfo, successResult)
            return
        }

        val manager = UploaderCreator.get()
        val task = FileUploadTask(localFilePath, fileType, bizType, metaInfo)

        // Captured once per call, so the logged duration covers time spent waiting in the queue as
        // well as the transfer.
        val startTime = System.currentTimeMillis()
        val taskListener = object : ITaskListener {
            override fun onWait(task: IUploaderTask) {
                val uploadInfo = LazAusUploadInfo(task.bizType, task.filePath, task.fileType, task.metaInfo)
                listener.onWait(uploadInfo)
            }

            override fun onStart(task: IUploaderTask) {
                val uploadInfo = LazAusUploadInfo(task.bizType, task.filePath, task.fileType, task.metaInfo)
                listener.onStart(uploadInfo)
            }

            // A pause is never resumed here; it is turned into an asynchronous cancel of the same
            // task.
            override fun onPause(task: IUploaderTask) {
                manager.cancelAsync(task)
            }

            override fun onResume(task: IUploaderTask) {
                // do nothing
            }

            override fun onSuccess(task: IUploaderTask, result: ITaskResult) {
                val metaInfo = task.metaInfo
                val business = gson.fromJson(result.bizResult, LazAusBizResult::class.java)
                val uploadInfo = LazAusUploadInfo(task.bizType, task.filePath, task.fileType, task.metaInfo)
                val successResult = LazAusSucResult(business, result.fileUrl, result.result)
                listener.onSuccess(uploadInfo, successResult)
                // Measured after the listener returns, so time spent inside onSuccess counts
                // toward the logged duration.
                val duration = System.currentTimeMillis() - startTime

                LexLog.d(TAG, "uploadTime:$duration" )
            }

            // The failure is logged before the listener is notified, so it is recorded even if the
            // listener throws.
            override fun onFailure(task: IUploaderTask, code: TaskError) {
                LexLog.e(TAG , "upload failed,type:${task.bizType}, path:${task.filePath}, code:${code.code}, info:${code.info}, subcode:${code.subcode}")
                val uploadInfo = LazAusUploadInfo(task.bizType, task.filePath, task.fileType, task.metaInfo)
                val failureResult = LazAusFailResult(code.code, code.subcode, code.info)
                listener.onFailure(uploadInfo, failureResult)
            }

            override fun onCancel(task: IUploaderTask) {
                val uploadInfo = LazAusUploadInfo(task.bizType, task.filePath, task.fileType, task.metaInfo)
                listener.onCancel(uploadInfo)
            }

            override fun onProgress(task: IUploaderTask, progress: Int) {
                val uploadInfo = LazAusUploadInfo(task.bizType, task.filePath, task.fileType, task.metaInfo)
                listener.onProgress(uploadInfo, progress)
            }
        }

        // Returns without waiting; outcomes reach the caller through the taskListener callbacks.
        manager.uploadAsync(task, taskListener, null)
    }

    /**
     * IUploaderTask that returns its constructor values; the SDK reads bizType, path, type and
     * metaInfo back through these getters.
     */
    private class FileUploadTask(
        private val filePath: String,
        private val fileType: String,
        private val bizType: String,
        private val metaInfo: Map<String, String>?
    ) : IUploaderTask {
        override fun getBizType(): String = bizType

        override fun getFilePath(): String = filePath

        override fun getFileType(): String = fileType

        override fun getMetaInfo(): Map<String, String>? = metaInfo
    }
}
