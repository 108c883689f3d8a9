/*
 * Uploads the TLog log files under a fixed business type and code, with user identity params
 * attached. The result goes back through LogUploadCallback as one of the three UploadReportResult
 * objects.
 */
package com.zalnotra.lmsandroid.tools

import com.zalnotra.lmsandroid.core.LexGlobal
import com.taobao.tao.log.TLogInitializer
import com.taobao.tao.log.TLogUtils
import com.taobao.tao.log.upload.FileUploadListener
import com.taobao.tao.log.upload.LogFileUploadManager

object LogUploader {
    private const val TAG = "LogUploader"
    private const val BIZ_TYPE = "FEEDBACK"
    private const val BIZ_CODE = "lazada_lex_feedback"
    /**
     * The upload manager is built from LexGlobal.sApplication on the first upload, so that
     * application must be set by then.
     */
    private val uploader by lazy {
        LogFileUploadManager(LexGlobal.sApplication)
    }

    @JvmStatic
    fun upload(userName: String, accountId: String, uploadCallback: LogUploadCallback) {
        // The content value joins the account and the user, for example accountId "42" and
        // userName "ana" give "42-ana".
        val params = mapOf(
            "name" to userName,
            "content" to "$accountId-$userName",
            "id" to accountId)
        val tLogInstance = TLogInitializer.getInstance()
        // The path comes from the TLog instance's name prefix. A null or empty path means there is
        // nothing to upload, so no upload is started and the callback gets EmptyLogException at
        // once.
        val filePath = TLogUtils.getFilePath(tLogInstance.nameprefix, 0, TLogUtils.getDays(1))
        if (!filePath.isNullOrEmpty()) {
            // The callback is called later from the listener, not inside this call, with
            // CompletedReport on success and FailedReport on error.
            uploader.uploadWithFilePrefix(
                BIZ_TYPE,
                BIZ_CODE,
                params,
                object : FileUploadListener {
                    override fun onSucessed(file: String?, url: String?) {
                        LexLog.e(TAG, "upload successfully")
                        uploadCallback.complete(CompletedReport)
                    }

                    override fun onError(file: String?, errCode: String?, msg: String?) {
                        LexLog.e(TAG, "upload failed: $file;$errCode;$msg")
                        uploadCallback.complete(FailedReport)
                    }
                }
            )
        } else {
            uploadCallback.complete(EmptyLogException)
        }
    }
}
