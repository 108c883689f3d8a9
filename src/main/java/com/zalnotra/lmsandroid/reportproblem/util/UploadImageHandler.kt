/*
 * Uploads a batch of local image files through LazAusManager. Each path gets its own Observable on
 * the io scheduler. uploadPhoto turns the manager's callback into a single item, the object key,
 * or into an error. Successful keys are gathered in a map keyed by local path. The listener gets
 * onSuccess once the map holds one entry per distinct path, and onFailure at most once, for the
 * first error.
 */
package com.zalnotra.lmsandroid.reportproblem.util

import com.zalnotra.lmsandroid.reportproblem.aus.ILazAusListener
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusFailResult
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusManager
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusSucResult
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusUploadInfo
import com.zalnotra.lmsandroid.tools.LexLog

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class UploadImageHandler {
  companion object {
    const val UPLOAD_IMAGE_TAG = "Upload_image"
    fun uploadPhotos(
      bizType: String,
      imageUrls: List<String>?,
      resultListener: UploadResultListener
    ) {

      // A null or empty list fails at once and starts no uploads.
      if (imageUrls.isNullOrEmpty()) {
        resultListener.onFailure("localPath file is null")
        return
      }

      val result = HashMap<String, String>()
      val failed = AtomicBoolean(false)
      // Duplicate paths are uploaded again but share one map key. For example, [a, a, b] starts
      // three uploads, and success needs only keys a and b.
      val distinctCount = imageUrls.distinct().size
      imageUrls.forEach { localPath ->
        Observable.create<String> {
          uploadPhoto(bizType, localPath, it)
        }.subscribeOn(Schedulers.io())
          .subscribe({
            result[localPath] = it
            // With two distinct paths, success fires on the callback that stores the second key,
            // on an io thread.
            if (distinctCount == result.size) {
              LexLog.d(UPLOAD_IMAGE_TAG, "uploadInfo-onSuccess-result:$result")
              resultListener.onSuccess(result)
            }
          }, {
            LexLog.e(UPLOAD_IMAGE_TAG, "uploadInfo-fail-result:${it.message}")
            // compareAndSet lets only the first failing upload reach onFailure. Later errors are
            // only logged.
            if (failed.compareAndSet(false, true)) {
              resultListener.onFailure(it.message ?: "upload fail")
            }
          })
      }
    }

    private fun uploadPhoto(
      bizType: String,
      localPath: String,
      emitter: ObservableEmitter<String>
    ) {
      LexLog.d(UPLOAD_IMAGE_TAG, "localPath:$localPath")

      LazAusManager.uploadImage(bizType, localPath, object : ILazAusListener {
        override fun onSuccess(uploadInfo: LazAusUploadInfo, result: LazAusSucResult) {
          try {

            LexLog.d(
              UPLOAD_IMAGE_TAG, "uploadInfo-ossKey:${result.bizResult.ossObjectKey}"
            )
            LexLog.d(
              UPLOAD_IMAGE_TAG, "uploadInfo-fileUrl:${result.bizResult.ossBucketName}"
            )
            // The emitted value is the stored object key, not a full URL.
            emitter.onNext(result.bizResult.ossObjectKey)
            emitter.onComplete()

          } catch (e: Exception) {
            emitter.onError(e)
          }
        }

        override fun onFailure(uploadInfo: LazAusUploadInfo, result: LazAusFailResult) {
          // Details in the failure result are discarded, and a fixed message is sent instead.
          emitter.onError(Throwable("upload failed, please try again later"))
        }
      })
    }
  }
}
