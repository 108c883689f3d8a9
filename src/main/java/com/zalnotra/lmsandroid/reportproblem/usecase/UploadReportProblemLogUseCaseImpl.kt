/*
 * Uploads a log file through LazAusManager, then sends a report request that carries the uploaded
 * file's URL and object key along with the caller's metadata. The upload callbacks are turned into
 * a Single in uploadFile; execute chains the notify call after it, puts one timeout over both
 * steps, and maps every error to an UploadLogResult value. Nothing starts until the returned
 * Single is subscribed.
 */
package com.zalnotra.lmsandroid.reportproblem.usecase

import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.api.ReportProblemNotifyService
import com.zalnotra.lmsandroid.reportproblem.api.request.BaseRequest
import com.zalnotra.lmsandroid.reportproblem.api.request.ReportProblemRequest
import com.zalnotra.lmsandroid.reportproblem.aus.ILazAusListener
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusBizResult
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusException
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusFailResult
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusManager
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusSucResult
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusUploadInfo
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.MTopError
import com.zalnotra.lmsandroid.reportproblem.util.singleExecute

import io.reactivex.Single

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

class UploadReportProblemLogUseCaseImpl @Inject constructor(
    private val reportProblemNotifyService: ReportProblemNotifyService
) : UploadReportProblemLogUseCase {

    override fun execute(
        filePath: String,
        bizType: String,
        createdAt: Long,
        generatedAt: Long,
        days: String,
        description: String,
        waitForResponse: Boolean,
        photoOSSObjectKeys: List<String>,
        appVersion: String,
        userId: String,
        userName: String,
        app: String,
        hub: String,
        courierId: String,
        fleet: String
    ): Single<UploadLogResult> {
        // Read in seconds, and it bounds the upload and the notify call together; with 30, the
        // whole chain must finish within 30 seconds or it yields OssTimeout.
        val timeout = ReportProblem.config.ossTimeout
        // The Success value is built from the upload result before the notify call, and it is
        // emitted only if that call's Single succeeds.
        val result =  uploadFile(filePath, bizType).flatMap { result ->
            val sucResult: UploadLogResult = UploadLogResult.Success(
                LazAusBizResult(
                    result.bizResult.ossBucketName,
                    result.bizResult.ossEndpoint,
                    result.bizResult.ossObjectKey
                ),
                result.fileUrl
            )
            // Inside with(result), fileUrl and bizResult come from the upload result, while days,
            // userId and the other names resolve to execute's parameters, because locals take
            // precedence over receiver members; createdAt 1234 becomes "1234".
            val request = with(result) {
                ReportProblemRequest(
                    url = fileUrl,
                    ossObjectId = bizResult.ossObjectKey,
                    days = days,
                    createdAt = "$createdAt",
                    generatedAt = "$generatedAt",
                    driverId = userId,
                    driverName = userName,
                    message = description,
                    photos = photoOSSObjectKeys,
                    version = appVersion,
                    app = app,
                    hub = hub,
                    courierId = courierId,
                    fleet = fleet
                )
            }
            // The notify response value is discarded and replaced by sucResult.
            reportProblemNotifyService
                .reportProblem(request = BaseRequest.of(request))
                .singleExecute()
                .map { sucResult }
        }.timeout(timeout.toLong(), TimeUnit.SECONDS)
        return result
            .onErrorReturn {
                when (it) {
                    is TimeoutException -> {
                        // Also covers a slow notify call, since the timeout wraps the whole chain.
                        UploadLogResult.OssTimeout
                    }
                    is LazAusException -> {
                        UploadLogResult.OssFailed(it)
                    }
                    is NetworkException -> {
                        UploadLogResult.NetworkException
                    }
                    is MTopError -> {
                        // The same error fills both fields.
                        UploadLogResult.MtopFailed(it, it)
                    }
                    else -> UploadLogResult.MtopFailed(null, it)
                }
            }
    }

    private fun uploadFile(
        filePath: String,
        bizType: String
    ): Single<LazAusSucResult> {
        // Single.create adapts the callback listener; each callback ends the Single, and only the
        // first signal reaches the subscriber.
        return Single.create<LazAusSucResult> { emitter ->
            LazAusManager.uploadFile(
                bizType = bizType,
                localFilePath = filePath,
                fileType = "",
                listener = object : ILazAusListener {
                    override fun onSuccess(
                        uploadInfo: LazAusUploadInfo,
                        result: LazAusSucResult
                    ) {
                        emitter.onSuccess(result)
                    }

                    override fun onFailure(
                        uploadInfo: LazAusUploadInfo,
                        result: LazAusFailResult
                    ) {
                        // Wrapped so execute can map it to OssFailed.
                        emitter.onError(LazAusException(uploadInfo, result))
                    }

                    // Waiting for or cancelling the upload is reported as a network problem
                    override fun onWait(uploadInfo: LazAusUploadInfo) {
                        emitter.onError(NetworkException)
                    }

                    override fun onCancel(uploadInfo: LazAusUploadInfo) {
                        emitter.onError(NetworkException)
                    }
                }
            )
        }
    }
}
