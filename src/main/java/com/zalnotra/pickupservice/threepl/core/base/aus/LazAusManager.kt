/*
 * Wraps the uploader SDK behind one shared instance whose init block sets up the SDK before any
 * upload can run. uploadImage is uploadFile with the image type fixed. uploadFile either reports
 * an immediate fake success in the daily environment, or wraps its arguments in a FileUploadTask,
 * reports the attempt to LexMonitor and starts an async upload. The anonymous SDK listener turns
 * each SDK event into LazAusUploadInfo plus a success or failure result for the caller's
 * ILazAusListener, and records timing and monitor reports. Pausing cancels the task and resuming
 * does nothing.
 */
package com.zalnotra.pickupservice.threepl.core.base.aus

import com.google.gson.Gson
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.monitor.LexMonitor
import com.uploader.export.ITaskListener
import com.uploader.export.ITaskResult
import com.uploader.export.IUploaderTask
import com.uploader.export.TaskError
import com.uploader.export.UploaderCreator

/**
 * AUS 上传sdk封装类，提供图片和文件上传能力
 */
class LazAusManager private constructor() {
    private val TAG = "LazAusManager"

    /**
     * One Gson is reused by every upload callback to parse the SDK's bizResult JSON string.
     */
    private val gson = Gson()

    /**
     * 使用AUS SDK，上传图片文件
     * @param bizType 业务标识
     * @param localFilePath 文件路径
     * @param listener 上传相关监听
     */
    fun uploadImage(bizType: String, localFilePath: String, listener: ILazAusListener) {
        // No metaInfo is passed, so the task's metadata is null.
        uploadFile(bizType, localFilePath, FILE_TYPE_IMAGE, listener)
    }

    /**
     * 使用AUS SDK，上传文件
     * @param bizType 业务标识
     * @param localFilePath 文件路径
     * @param fileType 文件类型
     * @param listener 上传相关监听
     * @param metaInfo 上传过程中携带的数据，自定义数据
     */
    fun uploadFile(bizType: String,
                   localFilePath: String,
                   fileType: String,
                   listener: ILazAusListener,
                   metaInfo: Map<String, String>? = null) {
        // When isDailyEnv() returns true, nothing is uploaded. The listener gets a synchronous
        // success with placeholder biz fields, the local path as fileUrl and an empty result map,
        // and no monitor report is sent.
        if (EnvComponentUtils.isDailyEnv()) {
            listener.onSuccess(LazAusUploadInfo(bizType, localFilePath, fileType, null),
                    LazAusSucResult(LazAusBizResult("EnvModeEnum.TEST", "EnvModeEnum.TEST", "EnvModeEnum.TEST"),
                            localFilePath, emptyMap()))
            return
        }
        // No reference to this uploader is kept between calls; each call fetches it here.
        val uploader = UploaderCreator.get()

        val uploaderTask = FileUploadTask(localFilePath, fileType, bizType, metaInfo)
        // The attempt is reported once per non-daily call, before the async upload starts.
        LexMonitor.reportUpload(bizType)
        // The start time is taken before uploadAsync, so the measured duration also covers any
        // time the task spends waiting.
        val start = System.currentTimeMillis()
        // A new listener object is made for each call and captures start, bizType and the caller's
        // listener. The final argument is null.
        uploader.uploadAsync(uploaderTask, object : ITaskListener {
            override fun onWait(task: IUploaderTask) {
                listener.onWait(LazAusUploadInfo(task.bizType,
                        task.filePath,
                        task.fileType,
                        task.metaInfo))
            }

            override fun onStart(task: IUploaderTask) {
                listener.onStart(LazAusUploadInfo(task.bizType,
                        task.filePath,
                        task.fileType,
                        task.metaInfo))
            }

            // A paused task is not kept for later resumption; it is cancelled.
            override fun onPause(task: IUploaderTask) {
                // 暂停时取消上传任务
                uploader.cancelAsync(task)
            }

            override fun onSuccess(task: IUploaderTask, result: ITaskResult) {
                // The SDK's bizResult string is parsed into LazAusBizResult with the shared Gson.
                val bizResult = gson.fromJson(result.bizResult, LazAusBizResult::class.java)
                listener.onSuccess(LazAusUploadInfo(
                        task.bizType,
                        task.filePath,
                        task.fileType,
                        task.metaInfo),
                        LazAusSucResult(
                                bizResult,
                                result.fileUrl,
                                result.result
                        )
                )
                // For example, start 1000 and end 3500 give 2500 ms, which is logged and reported.
                val end = System.currentTimeMillis()
                LexLog.d(TAG, "uploadTime:${end - start}")
                // The monitor gets the bizType the caller passed in, which is the same value given
                // to the task.
                LexMonitor.reportUploadSuccess(end - start, bizType)
            }

            override fun onFailure(task: IUploaderTask, code: TaskError) {
                // Subcode appears only in this log line and the listener result, not in the
                // monitor report.
                LexLog.e(TAG, "upload failed,type:${task.bizType}, path:${task.filePath}, code:${code.code}, info:${code.info}, subcode:${code.subcode}")
                listener.onFailure(LazAusUploadInfo(task.bizType,
                        task.filePath,
                        task.fileType,
                        task.metaInfo),
                        LazAusFailResult(
                                code.code,
                                code.subcode,
                                code.info
                        )
                )

                LexMonitor.reportUploadFail(bizType, code.code, code.info)
            }

            override fun onCancel(task: IUploaderTask) {
                listener.onCancel(LazAusUploadInfo(task.bizType,
                        task.filePath,
                        task.fileType,
                        task.metaInfo))

                // A cancel is reported as a failure with the fixed code FAIL_CANCEL, so it counts
                // among failed uploads.
                LexMonitor.reportUploadFail(bizType, "FAIL_CANCEL", "FAIL_CANCEL")
            }

            /**
             *
             * @param progress Int 进度百分比
             */
            override fun onProgress(task: IUploaderTask, progress: Int) {
                // The progress percentage is forwarded unchanged.
                listener.onProgress(LazAusUploadInfo(task.bizType,
                        task.filePath,
                        task.fileType,
                        task.metaInfo),
                        progress)
            }

            override fun onResume(task: IUploaderTask) {
            }

        }, null)
    }

    /**
     * Holds the upload parameters unchanged for the SDK. The callbacks read them back through the
     * IUploaderTask getters.
     */
    private class FileUploadTask(filePath: String,
                                 fileType: String,
                                 bizType: String,
                                 metaData: Map<String, String>?) :
            IUploaderTask {
        private val mFilePath = filePath
        private val mFileType = fileType
        private val mBizType = bizType
        private val mMetaData = metaData

        override fun getFilePath(): String {
            return mFilePath
        }

        override fun getFileType(): String {
            return mFileType
        }

        override fun getBizType(): String {
            return mBizType
        }

        override fun getMetaInfo(): Map<String, String>? {
            return mMetaData
        }

    }

    companion object {
        private const val FILE_TYPE_IMAGE = "image"

        @JvmField
        val instance: LazAusManager = SingletonHolder.holder

        @JvmStatic
        fun getInstance(): LazAusManager = instance
    }

    private object SingletonHolder {
        val holder = LazAusManager()
    }

    /**
     * SDK initialization with the global application runs once, when the single instance is
     * constructed.
     */
    init {
        //初始化上传SDK
        LazAusInitializer.initSDK(LexGlobal.sApplication)
    }
}
