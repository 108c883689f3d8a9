/*
 * Uploads a problem report in the background: it collects a log archive, uploads any attached
 * photos, then sends the archive together with the report details. The companion builds a one-time
 * request from the inputs and enqueues it under a single unique name. createWork chains the steps
 * in order: it records the created state, fetches the log files, records the generated state while
 * the photos upload, and then uploads the archive and turns the outcome into a success or failure
 * Result. At each stage the state is written through logRepository. The generated, successful and
 * failed states are also sent as a local broadcast and shown as a notification. The injected use
 * cases and repository are filled in by the init block, so they are ready before createWork runs.
 */
package com.zalnotra.lmsandroid.reportproblem.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalnotra.lmsandroid.reportproblem.R
import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.di.DaggerWorkerComponent
import com.zalnotra.lmsandroid.reportproblem.di.WorkerDependencies
import com.zalnotra.lmsandroid.reportproblem.model.ReportError
import com.zalnotra.lmsandroid.reportproblem.model.ReportState
import com.zalnotra.lmsandroid.reportproblem.model.getMessage
import com.zalnotra.lmsandroid.reportproblem.model.getTitle
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCase
import com.zalnotra.lmsandroid.reportproblem.usecase.ReportProblemFile
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadLogResult
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCase
import com.zalnotra.lmsandroid.reportproblem.util.UploadImageHandler
import com.zalnotra.lmsandroid.reportproblem.util.UploadResultListener
import com.zalnotra.lmsandroid.tools.LexLog
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * An RxWorker whose Result comes from the Single that createWork returns; its three lateinit
 * dependencies are only usable once the init block has injected them.
 */
public class UploadLogWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * These keys are shared by the request input data, the worker progress and output data, and
     * the broadcast intent extras, so readers of any of those must use the same strings.
     */
    companion object {
        const val JOB_ID = "report-log"

        const val KEY_REPORT_STATE = "report-state"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_ERROR_CODE = "error-code"
        const val KEY_TRACE_ID = "trace-id"
        const val KEY_ERROR_MESSAGE = "error-message"

        /**
         * The create function writes the input data under these keys and createWork reads it back
         * under the same keys; renaming one side alone makes that value arrive empty.
         */
        const val BIZ_TYPE = "biz-type"
        const val PROBLEM_DESCRIPTION = "problem-description"
        const val FILES_TO_UPLOAD = "files-to-upload"
        const val APP_VERSION = "app-version"
        const val USER_ID = "user-id"
        const val USER_NAME = "user-name"
        const val APP = "app"
        const val HUB = "hub"
        const val COURIER_ID = "courier-id"
        const val FLEET = "fleet"

        const val TAG = "UploadLogWorker"
        /**
         * The same action and data URI are used for the local broadcast and for the intent behind
         * the notification's PendingIntent.
         */
        const val ACTION_REPORT_PROBLEM = "com.zalnotra.lmsandroid.REPORT_PROBLEM"
        const val HOST_REPORT_PROBLEM = "lop://com.zalnotra.lmsandroid.report_problem"

        /**
         * Because the request code and notification id are fixed, each new notification replaces
         * the last one, and FLAG_UPDATE_CURRENT refreshes the extras, so only the latest report
         * state stays visible.
         */
        private const val PENDING_INTENT_REQUEST_CODE = 212121
        private const val DEFAULT_NOTIFICATION_ID = 100001
        private const val CHANNEL_REPORT_PROBLEM = "report_problem"
        private const val TITLE_REPORT_PROBLEM = "Report Problem"

        /**
         * Linear backoff with 10 seconds makes each retry wait 10 seconds longer than the one
         * before, e.g. 10, 20, 30 seconds. The paths array is stored as a string array value,
         * which createWork reads with getStringArray.
         */
        fun create(
            bizType: String,
            userId: String,
            userName: String,
            description: String,
            paths: Array<String>,
            appVersion: String,
            app: String,
            hub: String,
            courierId: String,
            fleet: String
        ): OneTimeWorkRequest = OneTimeWorkRequestBuilder<UploadLogWorker>()
            .setInputData(
                workDataOf(
                    BIZ_TYPE to bizType,
                    PROBLEM_DESCRIPTION to description,
                    FILES_TO_UPLOAD to paths,
                    APP_VERSION to appVersion,
                    USER_ID to userId,
                    USER_NAME to userName,
                    APP to app,
                    HUB to hub,
                    COURIER_ID to courierId,
                    FLEET to fleet
                )
            )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10,
                TimeUnit.SECONDS
            )
            .build()

        /**
         * This fixes the biz type to "logistics-common". REPLACE cancels any pending or running
         * job with JOB_ID, so only the most recently started report is worked on.
         */
        fun startWorker(
            context: Context,
            userId: String,
            userName: String,
            description: String,
            paths: Array<String>,
            appVersion: String,
            app: String,
            hub: String,
            courierId: String,
            fleet: String
        ) {
            val uploadLogWorker = create(
                "logistics-common",
                userId,
                userName,
                description,
                paths,
                appVersion,
                app,
                hub,
                courierId,
                fleet
            )

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    JOB_ID,
                    ExistingWorkPolicy.REPLACE,
                    uploadLogWorker
                )
        }
    }

    /**
     * Set by the injection in init; reading any of these fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getLogFileUseCase: GetLogFileUseCase

    @Inject
    lateinit var uploadReportProblemLogUseCase: UploadReportProblemLogUseCase

    @Inject
    lateinit var logRepository: LogRepository

    /**
     * The component gets its dependencies from the application-level Hilt entry point. Running
     * this in the constructor means injection is done before WorkManager calls createWork.
     */
    init {
        DaggerWorkerComponent.builder()
            .workerDependencies(
                EntryPointAccessors.fromApplication(
                    applicationContext,
                    WorkerDependencies::class.java
                )
            )
            .build()
            .inject(this@UploadLogWorker)
    }

    /**
     * Missing input values become empty strings or an empty array, so the later steps never
     * receive nulls. The worker id is the key for every repository record, and the configured
     * timeout is read as seconds.
     */
    override fun createWork(): Single<Result> {
        val input = inputData
        val bizType = input.getString(BIZ_TYPE) ?: ""
        val description = input.getString(PROBLEM_DESCRIPTION) ?: ""
        val filesToUpload = input.getStringArray(FILES_TO_UPLOAD) ?: arrayOf()
        val appVersion = input.getString(APP_VERSION) ?: ""
        val userId = input.getString(USER_ID) ?: ""
        val userName = input.getString(USER_NAME) ?: ""
        val app = input.getString(APP) ?: ""
        val hub = input.getString(HUB) ?: ""
        val courierId = input.getString(COURIER_ID) ?: ""
        val fleet = input.getString(FLEET) ?: ""
        val workerId = id.toString()
        val timeout = ReportProblem.config.workerTimeout

        // The createdAt timestamp that setJobCreated emits is passed through to doUploadLog as the
        // report creation time.
        return setJobCreated(workerId)
            .map { it }
            .flatMap { createdAt ->
                val logFile = getLogFileUseCase.execute()
                // With no local log files, the job ends as a LogNotFound failure, and no photos
                // are uploaded.
                if (logFile.localFiles.isNotEmpty()) {
                    // zipWith waits for both the generated-state write and the photo uploads and
                    // pairs their results; an error in either one fails the zipped Single, and
                    // that error then falls to the handler below.
                    setJobGenerated(workerId, logFile)
                        .zipWith(
                            createUploadStream(bizType, filesToUpload.toList())
                        ) { generatedAt, osskeys ->
                            generatedAt to osskeys
                        }
                        .flatMap { pair ->
                            doUploadLog(
                                workerId,
                                logFile,
                                bizType,
                                createdAt,
                                pair.first, // generatedAt
                                description,
                                pair.second, // osskeys
                                appVersion,
                                userId,
                                userName,
                                app,
                                hub,
                                courierId,
                                fleet
                            )
                        }
                        .timeout(timeout.toLong(), TimeUnit.SECONDS)
                        // a timeout or any other stream error (the photo uploads too) is reported as an unstable network
                        .onErrorResumeNext(
                            setJobFailure(
                                workerId,
                                ReportError.NetworkUnstable,
                                KEY_ERROR_CODE to ReportError.NetworkUnstable.code
                            )
                        )
                } else {
                    setNoLogFoundError(workerId)
                }
            }
    }

    /**
     * Uploads the archive through the use case and maps every UploadLogResult case to a Result,
     * recording that outcome first. The days list is joined with "->", so two days d1 and d2
     * become "d1->d2".
     */
    private fun doUploadLog(
        workerId: String,
        reportProblemFile: ReportProblemFile,
        cloudDiskBizType: String,
        createdAt: Long,
        generatedAt: Long,
        problemDescription: String,
        problemPhotoOSSObjectKeys: List<String>,
        appVersion: String,
        userId: String,
        userName: String,
        app: String,
        hub: String,
        courierId: String,
        fleet: String
    ): Single<Result> {
        return uploadReportProblemLogUseCase.execute(
            filePath = reportProblemFile.zipFile,
            bizType = cloudDiskBizType,
            createdAt = createdAt,
            generatedAt = generatedAt,
            days = reportProblemFile.days.joinToString("->"),
            description = problemDescription,
            photoOSSObjectKeys = problemPhotoOSSObjectKeys,
            appVersion = appVersion,
            userId = userId,
            userName = userName,
            app = app,
            hub = hub,
            courierId = courierId,
            fleet = fleet
        )
            .flatMap { uploadOssResult ->
                when (uploadOssResult) {
                    // A timeout from the object storage upload is reported as NetworkUnstable,
                    // while a network exception is reported as NoInternet; the success branch
                    // stores the archive URL and puts the finish time in the output data.
                    UploadLogResult.OssTimeout -> setJobFailure(
                        workerId,
                        ReportError.NetworkUnstable,
                        KEY_ERROR_CODE to ReportError.NetworkUnstable.code
                    )
                    UploadLogResult.NetworkException -> setJobFailure(
                        workerId,
                        ReportError.NoInternet,
                        KEY_ERROR_CODE to ReportError.NoInternet.code
                    )
                    is UploadLogResult.Success -> setJobSuccess(
                        workerId,
                        uploadOssResult.fileUrl,
                        KEY_TIMESTAMP to getCurrentTime()
                    )
                    is UploadLogResult.MtopFailed -> {
                        // The message starts as the throwable's message and the trace id as an
                        // empty string. If an mtop error is present, they become "retCode retMsg"
                        // (e.g. code X and message Y give "X Y") and the eagle-eye trace id, or an
                        // empty string when there are no stats.
                        var errorMessage: String? = uploadOssResult.throwable.message
                        var traceId: String? = ""
                        val mtopError = uploadOssResult.mtopError
                        mtopError?.let {
                            errorMessage = "${mtopError.retCode} ${mtopError.retMsg}"
                            traceId = mtopError.mtopStat?.eagleEyeTraceId ?: ""
                        }
                        val reportError = ReportError.UpstreamError(
                            traceId,
                            errorMessage
                        )
                        setJobFailure(
                            workerId,
                            reportError,
                            KEY_ERROR_CODE to reportError.code
                        )
                    }
                    is UploadLogResult.OssFailed -> {
                        // No trace id exists here, so it is null; the broadcast sends an empty
                        // string in its place.
                        val reportError = ReportError.UpstreamError(
                            traceId = null,
                            errorMessage = uploadOssResult.throwable.message
                        )
                        setJobFailure(
                            workerId,
                            reportError,
                            KEY_ERROR_CODE to reportError.code
                        )
                    }
                }
            }
    }

    /**
     * The repository write runs before the progress update. The emitted value is the creation
     * timestamp. This state is neither broadcast nor shown as a notification.
     */
    private fun setJobCreated(id: String): Single<Long> {
        val timestamp = getCurrentTime()
        val currentState = ReportState.Created
        // store the created state, then publish it as worker progress
        return logRepository
            .created(id, "created", timestamp)
            .andThen(
                updateWorkerProgress(
                    KEY_REPORT_STATE to currentState.state
                )
                    .toSingleDefault(timestamp)
            )
    }

    /**
     * The order is record, then publish progress, then broadcast and notify. The timestamp taken
     * on entry is emitted as generatedAt.
     */
    private fun setJobGenerated(id: String, file: ReportProblemFile): Single<Long> {
        val timestamp = getCurrentTime()
        val currentState = ReportState.Generated
        return logRepository
            .generated(id, "generated", timestamp, file)
            .andThen(updateWorkerProgress(KEY_REPORT_STATE to currentState.state))
            .andThen(
                sendBroadcastAndPushNotification(currentState, timestamp)
                    .toSingleDefault(timestamp)
            )
    }

    /**
     * The URL is stored before the notification is sent. The vararg pairs become the worker's
     * output data, which here is the finish timestamp.
     */
    private fun setJobSuccess(workerId: String, url: String, vararg pairs: Pair<String, Any>): Single<Result> {
        val timestamp = getCurrentTime()
        val currentState = ReportState.Successful
        return logRepository
            .success(workerId, "successful", timestamp, url)
            .andThen(
                sendBroadcastAndPushNotification(currentState, timestamp)
            )
            .andThen(Single.just(Result.success(workDataOf(*pairs))))
    }

    /**
     * Every failure path goes through here: it records the ReportError, notifies, and then ends
     * with Result.failure carrying the error code as output data.
     */
    private fun setJobFailure(workerId: String, reportError: ReportError, vararg pairs: Pair<String, Any>): Single<Result> {
        val timestamp = getCurrentTime()
        val currentState = ReportState.Failed(reportError)
        return logRepository
            .failed(workerId, "failed", timestamp, reportError)
            .andThen(
                sendBroadcastAndPushNotification(currentState, timestamp)
            )
            .andThen(Single.just(Result.failure(workDataOf(*pairs))))
    }

    /**
     * Used when getLogFileUseCase returns no local files.
     */
    private fun setNoLogFoundError(workId: String): Single<Result> {
        return setJobFailure(
            workId,
            ReportError.LogNotFound,
            KEY_ERROR_CODE to ReportError.LogNotFound.code
        )
    }

    /**
     * Publishes the pairs as WorkManager progress data, which observers of this work's WorkInfo
     * can read while the job runs.
     */
    private fun updateWorkerProgress(vararg pairs: Pair<String, Any>): Completable =
        setCompletableProgress(
            workDataOf(*pairs)
        )

    private fun getCurrentTime(): Long = System.currentTimeMillis()

    /**
     * fromCallable postpones building the intent until the chain subscribes, so it runs only after
     * the preceding repository write has completed.
     */
    private fun sendBroadcastAndPushNotification(
        reportState: ReportState,
        time: Long
    ): Completable {
        return Completable
            .fromCallable {
                val context = applicationContext
                val reportError = (reportState as? ReportState.Failed)?.reportError
                val intent = Intent(ACTION_REPORT_PROBLEM)
                    .setData(Uri.parse(HOST_REPORT_PROBLEM))
                    .putExtra(KEY_REPORT_STATE, reportState.state)
                    .putExtra(KEY_TIMESTAMP, time)
                // Every failure carries its error code. Only UpstreamError adds a trace id and
                // message, with nulls sent as empty strings.
                if (reportError != null) {
                    intent.putExtra(KEY_ERROR_CODE, reportError.code)
                    if (reportError is ReportError.UpstreamError) {
                        intent.putExtra(KEY_TRACE_ID, reportError.traceId ?: "")
                        intent.putExtra(KEY_ERROR_MESSAGE, reportError.errorMessage ?: "")
                    }
                }
                // The notification is shown before the broadcast is sent. Notification errors are
                // caught inside showLocalPushNotification, so the broadcast is still sent.
                showLocalPushNotification(
                    reportState.getTitle(context),
                    reportState.getMessage(context),
                    intent
                )
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
    }

    private fun showLocalPushNotification(
        title: String,
        messageBody: String,
        intent: Intent
    ) {
        // Any error while building or posting the notification is logged and swallowed, so a
        // notification problem never fails the upload chain.
        try {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationBuilder = createNotificationBuilder(
                applicationContext,
                contentTitle = title,
                contentText = messageBody
            )
            // From Android O, a notification needs a channel. Creating a channel whose id already
            // exists does not create a second one, so doing this on every notification is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = buildNotificationChannel()
                notificationManager.createNotificationChannel(channel)
                notificationBuilder.setChannelId(channel.id)
            }
            // The flags are separate bits, so adding them gives the same value as combining them
            // with or. FLAG_IMMUTABLE exists from API 23, which is why older versions pass only
            // FLAG_UPDATE_CURRENT.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    applicationContext,
                    PENDING_INTENT_REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    applicationContext,
                    PENDING_INTENT_REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            notificationBuilder.setContentIntent(pendingIntent)
            notificationManager.notify(DEFAULT_NOTIFICATION_ID, notificationBuilder.build())
        } catch (t: Throwable) {
            LexLog.e(TAG, "create and show notification failed:", t)
        }
    }

    /**
     * setAutoCancel dismisses the notification when it is tapped, and setOngoing(false) lets the
     * user swipe it away. The channelId default must match the id used in
     * buildNotificationChannel.
     */
    private fun createNotificationBuilder(
        context: Context,
        channelId: String = CHANNEL_REPORT_PROBLEM,
        largeIcon: Int = R.drawable.ic_notitication,
        smallIcon: Int = R.drawable.ic_notitication,
        contentTitle: String = context.getString(R.string.rp_channel_name),
        contentText: String = ""
    ): NotificationCompat.Builder {

        val largeIconBitmap = BitmapFactory.decodeResource(context.resources, largeIcon)
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setLargeIcon(largeIconBitmap)
                .setSmallIcon(smallIcon)
                .setOngoing(false)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
        return notificationBuilder
    }

    /**
     * This uses the same CHANNEL_REPORT_PROBLEM id that createNotificationBuilder uses by default,
     * so notifications end up on this channel.
     */
    private fun buildNotificationChannel(): NotificationChannel {
        val name: CharSequence = TITLE_REPORT_PROBLEM
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        return NotificationChannel(CHANNEL_REPORT_PROBLEM, name, importance)
    }

    /**
     * Single.create postpones the photo upload until the zip subscribes. doOnEvent runs on both
     * success and error, so the report_problem directory under filesDir is deleted either way.
     */
    private fun createUploadStream(
        cloudDiskBizType: String,
        images: List<String>
    ): Single<List<String>> {
        val uploadImagesStream = Single.create<List<String>> { emitter ->
            uploadPhotos(cloudDiskBizType, images, emitter) // uploadPhotos and notify via rxjava
        }
        return uploadImagesStream.doOnEvent { _, _ ->
            val storagePath =
                File(applicationContext.filesDir.absolutePath + File.separator + "report_problem" + File.separator)
            if (storagePath.exists()) {
                storagePath.deleteRecursively() // remove temporary files
            }
        }
    }

    /**
     * An empty image list succeeds at once with no keys. On success the keys are the map's values,
     * so they follow the HashMap's iteration order, not the order of the input paths, and a null
     * map gives an empty list. A failure message becomes an error, which createWork reports as
     * NetworkUnstable.
     */
    private fun uploadPhotos(
        bizType: String,
        images: List<String>,
        emitter: SingleEmitter<List<String>>
    ) {
        if (images.isNotEmpty()) {
            UploadImageHandler.uploadPhotos(bizType, images, object : UploadResultListener {
                override fun onSuccess(result: HashMap<String, String>?) {
                    emitter.onSuccess(result?.values?.toList() ?: listOf())
                }

                override fun onFailure(message: String) {
                    emitter.onError(Throwable(message))
                }
            })
        } else {
            emitter.onSuccess(listOf())
        }
    }
}
