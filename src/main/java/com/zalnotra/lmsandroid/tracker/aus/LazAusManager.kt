/*
 * Uploads local files through a shared uploader and reports each task's lifecycle to an
 * ILazAusListener. One manager, reached through instance, builds a FileUploadTask from the
 * caller's arguments, submits it asynchronously and relays wait, start, progress, cancel, success
 * and failure events. Each relayed event carries a new LazAusUploadInfo rebuilt from the task's
 * getters. Results are converted to LazAusSucResult or LazAusFailResult before they reach the
 * listener.
 */
package com.zalnotra.lmsandroid.tracker.aus

import com.google.gson.Gson
import com.uploader.export.ITaskListener
import com.uploader.export.IUploaderTask
import com.uploader.export.UploaderCreator
import com.uploader.export.ITaskResult
import com.uploader.export.TaskError
import com.zalnotra.lmsandroid.tools.LexLog

class LazAusManager {

    /**
     * The manager is created on first access to instance, and JVM class initialization makes that
     * creation happen once.
     */
    private object SingletonHolder {
        val holder = LazAusManager()
    }

    companion object {
        val instance = SingletonHolder.holder
    }

    private val TAG = "LazAusManager"
    private val gson = Gson()

    /**
     * Uploads an image; use [uploadFile] to pass custom meta info.
     */
    fun uploadImage(bizType: String, localFilePath: String, listener: ILazAusListener) {
        // Image uploads use the fixed file type "image" and no meta info.
        uploadFile(bizType, localFilePath, "image", listener)
    }

    /**
     * Uploads any file, optionally with extra meta info for the task.
     */
    fun uploadFile(
        bizType: String,
        localFilePath: String,
        fileType: String,
        listener: ILazAusListener,
        metaInfo: Map<String,String>? = null
    ) {
        // Each call submits a new task, and the callbacks below translate the uploader's events
        // for this call's listener only.
        val uploader = UploaderCreator.get()
        val task = FileUploadTask(localFilePath, fileType, bizType, metaInfo)
        val startTime = System.currentTimeMillis()
        uploader.uploadAsync(task, object : ITaskListener {
            // Pausing is not passed on to the listener: a pause is turned into cancellation of the
            // task.
            override fun onPause(task: IUploaderTask) {
                uploader.cancelAsync(task)
            }

            override fun onWait(task: IUploaderTask) {
                listener.onWait(LazAusUploadInfo(task.bizType, task.filePath, task.fileType,task.metaInfo))
            }

            // The listener has no resume method, so a resume is ignored.
            override fun onResume(task: IUploaderTask) {
            }

            override fun onCancel(task: IUploaderTask) {
                listener.onCancel(LazAusUploadInfo(task.bizType, task.filePath, task.fileType,task.metaInfo))
            }

            override fun onStart(task: IUploaderTask) {
                listener.onStart(LazAusUploadInfo(task.bizType, task.filePath, task.fileType,task.metaInfo))
            }

            override fun onProgress(task: IUploaderTask, progress: Int) {
                listener.onProgress(LazAusUploadInfo(task.bizType, task.filePath, task.fileType,task.metaInfo), progress)
            }

            override fun onSuccess(task: IUploaderTask, result: ITaskResult) {
                // The business result is a JSON string that Gson parses into bucket name, endpoint
                // and object key; the file URL and raw result are passed along with it.
                val bizResult = gson.fromJson(result.bizResult, LazAusBizResult::class.java)
                listener.onSuccess(
                    LazAusUploadInfo(task.bizType, task.filePath, task.fileType,task.metaInfo),
                    LazAusSucResult(bizResult, result.fileUrl, result.result)
                )
            }

            override fun onFailure(task: IUploaderTask, code: TaskError) {
                // Type, path, code, info and subcode are logged before the listener hears of the
                // failure.
                LexLog.e(
                    TAG,
                    "upload failed," +
                            "type:${task.bizType}," +
                            " path:${task.filePath}," +
                            " code:${code.code}," +
                            " info:${code.info}," +
                            " subcode:${code.subcode}"
                )
                listener.onFailure(
                    LazAusUploadInfo(task.bizType, task.filePath, task.fileType,task.metaInfo),
                    LazAusFailResult(code.code, code.subcode, code.info)
                )
            }

        }, null)
    }

    /**
     * Returns the constructor arguments through the uploader's task getters; meta info may be
     * null.
     */
    private class FileUploadTask(private val filePath: String,private val fileType:String,private val bizType:String,private val metaInfo:Map<String,String>?) :IUploaderTask{
        override fun getFilePath(): String {
            return filePath
        }

        override fun getFileType(): String {
            return fileType
        }

        override fun getBizType(): String {
            return bizType
        }

        override fun getMetaInfo(): Map<String, String>? {
            return metaInfo
        }
    }
}
