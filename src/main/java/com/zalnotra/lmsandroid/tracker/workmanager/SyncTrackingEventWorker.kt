/*
 * Runs as a periodic background job that reads the stored tracking events, writes them to a CSV
 * file and uploads that file through LazAusManager. After the upload, it submits the returned
 * object key to TrackerApi and passes the file name and event ids to the clean-up use case. Each
 * step is a Single chained by flatMap inside RxWorker.createWork. Any error along the chain
 * becomes Result.failure(). The injected use cases and API must be set by the init block before
 * WorkManager calls createWork.
 */
package com.zalnotra.lmsandroid.tracker.workmanager

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.lmsandroid.tracker.api.TrackerApi
import com.zalnotra.lmsandroid.tracker.api.request.BaseRequest
import com.zalnotra.lmsandroid.tracker.api.request.SubmitTrackingDataRequest
import com.zalnotra.lmsandroid.tracker.aus.ILazAusListener
import com.zalnotra.lmsandroid.tracker.aus.LazAusException
import com.zalnotra.lmsandroid.tracker.aus.LazAusFailResult
import com.zalnotra.lmsandroid.tracker.aus.LazAusManager
import com.zalnotra.lmsandroid.tracker.aus.LazAusSucResult
import com.zalnotra.lmsandroid.tracker.aus.LazAusUploadInfo
import com.zalnotra.lmsandroid.tracker.di.DaggerTrackerComponent
import com.zalnotra.lmsandroid.tracker.di.TrackerModule
import com.zalnotra.lmsandroid.tracker.usecase.CleanUpEventsUseCase
import com.zalnotra.lmsandroid.tracker.usecase.CreateCsvFileUseCase
import com.zalnotra.lmsandroid.tracker.usecase.GetTrackingEventUseCase
import com.zalnotra.lmsandroid.tracker.util.TimeUtil.formatTime
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Synchronize user behaviour event to server in the background.
 */
class SyncTrackingEventWorker(appContext: Context, params: WorkerParameters) : RxWorker(appContext, params) {
  /**
   * The request repeats about hourly, only while a network connection is available, with a linear
   * backoff starting at 10 000 ms.
   */
  companion object {

    const val WORKER_SYNC_TRACKING_EVENT = "worker_sync_tracking_event"

    const val TAG = "SyncTrackingEventWorker"

    /**
     * Create a request to sync tracking event.
     */
    fun create(): PeriodicWorkRequest =
      PeriodicWorkRequest.Builder(SyncTrackingEventWorker::class.java,
        1, TimeUnit.HOURS)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10 * 1000, TimeUnit.MILLISECONDS)
        .build()

  }

  /**
   * These lateinit fields are filled only by the inject call in init; reading one before that
   * throws.
   */
  @Inject
  lateinit var getTrackingEventUseCase: GetTrackingEventUseCase
  @Inject
  lateinit var createCsvFileUseCase: CreateCsvFileUseCase
  @Inject
  internal lateinit var cleanUpUseCase: CleanUpEventsUseCase
  @Inject
  internal lateinit var trackerApi: TrackerApi

  /**
   * Injection runs during construction so every dependency is ready before createWork is invoked.
   */
  init {
    DaggerTrackerComponent.builder()
      .trackerModule(TrackerModule(appContext))
      .build()
      .inject(this)
  }

  override fun createWork(): Single<Result> {
    val currentTimeInMs = System.currentTimeMillis()
    // Both the formatted time and the raw millis go into the name, so two runs in different
    // milliseconds never collide; for 1700000000000 it ends in "_1700000000000.csv". The same name
    // is reused for the upload metadata and for clean-up.
    val csvFileName = "${currentTimeInMs.formatTime()}_$currentTimeInMs.csv"
    return getTrackingEventUseCase()
      .flatMap { events ->
        createCsvFileUseCase(csvFileName, events)
      }.flatMap { pair ->
        val filePath: String = pair.first
        // The pair holds the written file path and the ids of the events put into it.
        val eventIds: List<Long> = pair.second
        // Uploads only a written file that holds events; a failed upload keeps the rows for the next period
        if (filePath.isNotBlank() && eventIds.isNotEmpty()) {
          LexLog.e(TAG, "start uploading file")
          uploadOss(csvFileName, filePath, eventIds)
        } else {
          Single.just(Result.failure())
        }
      }.onErrorReturnItem(Result.failure())
  }

  /**
   * Wraps the callback-based upload in a Single. It succeeds only when both the file upload and
   * the key submission succeed, and each listener callback ends the Single exactly once.
   */
  private fun uploadOss(fileName: String, filePath: String, eventIds: List<Long>): Single<Result> {
    return Single.create<LazAusSucResult> {
      val listener = object : ILazAusListener {
        override fun onSuccess(uploadInfo: LazAusUploadInfo, result: LazAusSucResult) {
          try {
            val request = SubmitTrackingDataRequest()
            request.ossKey = result.bizResult.ossObjectKey
            // execute() is a blocking call made inside the upload callback; any exception it
            // throws reaches the catch below and fails the Single.
            val response = trackerApi.submitTrackingData(BaseRequest.of(request)).execute()
            if (response.isSuccess) {
              it.onSuccess(result)
            } else {
              // A rejected submission is reported as an upload failure carrying the server's error
              // code and message.
              it.onError(LazAusException(uploadInfo, LazAusFailResult(response.errorCode, null, response.retMessage)))
            }
          } catch (e: Exception) {
            it.onError(e)
          }
        }

        override fun onFailure(uploadInfo: LazAusUploadInfo, result: LazAusFailResult) {
          it.onError(LazAusException(uploadInfo, result))
        }

        // Waiting and cancelling are both treated as failures with an empty fail result, so the
        // worker does not hang.
        override fun onWait(uploadInfo: LazAusUploadInfo) {
          it.onError(LazAusException(uploadInfo, LazAusFailResult(null, null, null)))
        }

        override fun onCancel(uploadInfo: LazAusUploadInfo) {
          it.onError(LazAusException(uploadInfo, LazAusFailResult(null, null, null)))
        }
      }

      LazAusManager.instance.also { manager ->
        manager.uploadFile("logistics-common", filePath, "", listener, mapOf("fileName" to fileName))
      }
    }.flatMap {
      LexLog.i(TAG, "upload tracking events log SUCCESS: $it")
      // A blank object key skips clean-up and yields false, which the map below turns into
      // failure.
      if (it.bizResult.ossObjectKey.isNotBlank()) {
        cleanUpUseCase.execute(fileName, eventIds)
      } else {
        Single.just(false)
      }
    }.map { isSuccess ->
      if (isSuccess) {
        Result.success()
      } else {
        Result.failure()
      }
    }
  }

}
