package com.zalnotra.lmsandroid.reportproblem.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.api.ReportProblemNotifyService
import com.zalnotra.lmsandroid.reportproblem.model.ReportProblemConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class UploadReportProblemLogUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun clear() {
        System.clearProperty("gateway.url")
    }

    @Test
    fun unreachableServerEndsAsNoNetwork() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("gateway.url", "http://localhost:$port")
        ReportProblem.init(context, ReportProblemConfig())
        val zip = File(context.cacheDir, "report.zip").apply { writeText("log lines") }

        val result = UploadReportProblemLogUseCaseImpl(ReportProblemNotifyService.instance()).execute(
            filePath = zip.path, bizType = "logistics-common", createdAt = 1L, generatedAt = 2L, days = "20261218",
            description = "scanner stuck", photoOSSObjectKeys = emptyList(), appVersion = "1.0", userId = "u1",
            userName = "Tan", app = "CHOICE_ANDROID", hub = "N/A", courierId = "u1", fleet = "Choice"
        ).blockingGet()

        assertEquals(UploadLogResult.NetworkException, result)
    }
}
