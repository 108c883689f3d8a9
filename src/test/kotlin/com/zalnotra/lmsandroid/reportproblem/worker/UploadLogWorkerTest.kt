package com.zalnotra.lmsandroid.reportproblem.worker

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import com.taobao.tao.log.LogLevel
import com.taobao.tao.log.TLog
import com.taobao.tao.log.TLogInitializer
import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.api.ReportProblemNotifyService
import com.zalnotra.lmsandroid.reportproblem.database.LogDatabase
import com.zalnotra.lmsandroid.reportproblem.di.WorkerDependencies
import com.zalnotra.lmsandroid.reportproblem.model.ReportError
import com.zalnotra.lmsandroid.reportproblem.model.ReportProblemConfig
import com.zalnotra.lmsandroid.reportproblem.model.ReportState
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepositoryImpl
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCase
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCaseImpl
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCase
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCaseImpl
import com.zalnotra.lmsandroid.workerParams
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import gateway.GatewayServer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/** The app's singleton component as far as the worker's entry point goes, joined from the library's own classes. */
class ReportTestApp : Application(), GeneratedComponentManager<Any> {
    private val component = object : WorkerDependencies, GeneratedComponent {
        override fun logRepository(): LogRepository = LogRepositoryImpl(LogDatabase.getInstance(this@ReportTestApp).logDao())
        override val logFileUseCase: GetLogFileUseCase = GetLogFileUseCaseImpl()
        override fun uploadReportProblemLogUseCase(): UploadReportProblemLogUseCase =
            UploadReportProblemLogUseCaseImpl(ReportProblemNotifyService.instance())
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ReportTestApp::class)
class UploadLogWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        TLogInitializer.getInstance().builder(context, LogLevel.D, "logs", "main", "key", "1.0").init()
        TLog.loge("CameraPickup", "scan of LBX1 failed")
        ReportProblem.init(context, ReportProblemConfig(), customDomain = "acs-report.example")
    }

    @After
    fun clear() {
        System.clearProperty("gateway.url")
    }

    private fun report(photos: Array<String>): Pair<Result, ReportState> {
        val input = UploadLogWorker.create(
            "logistics-common", "u1", "Tan", "scanner stuck", photos, "1.0", "CHOICE_ANDROID", "N/A", "u1", "Choice"
        ).workSpec.input
        val worker = UploadLogWorker(context, workerParams(input))
        val result = worker.createWork().subscribeOn(Schedulers.io()).blockingGet()
        val row = LogDatabase.getInstance(context).logDao().getLog(worker.id.toString()).subscribeOn(Schedulers.io()).blockingGet().single()
        return result to ReportState.fromState(row)
    }

    @Test
    fun reportReachesTheServerWithLogPhotoAndDescription() {
        val gateway = GatewayServer.start(0)
        try {
            System.setProperty("gateway.url", gateway.url())
            val photo = File(context.filesDir, "report_problem/photo.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

            val (result, state) = report(arrayOf(photo.path))

            assertTrue(result is Result.Success)
            assertTrue(state is ReportState.Successful)
            val sent = gateway.state().reports().single()
            assertEquals("scanner stuck", sent.getString("message"))
            assertEquals(1, sent.getJSONArray("photos").size)
            assertTrue(gateway.state().file(sent.getString("ossObjectId"))!!.isNotEmpty())
            assertTrue(gateway.state().calls().any { it[1] == "acs-report.example" })
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun stoppedServerEndsInTheNetworkError() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("gateway.url", "http://localhost:$port")

        val (result, state) = report(emptyArray())

        assertTrue(result is Result.Failure)
        assertTrue((state as ReportState.Failed).reportError is ReportError.NoInternet)
    }
}
