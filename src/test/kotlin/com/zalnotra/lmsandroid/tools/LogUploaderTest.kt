/*
 * Checks the log upload end to end. A gateway server started on port 0 is handed to the app
 * through the gateway.url property, and logging is initialised with one error line written.
 * LogUploader.upload is then awaited through its callback, and the server's record of the upload
 * is checked for that line and for the expected form fields.
 */
package com.zalnotra.lmsandroid.tools

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.taobao.tao.log.LogLevel
import com.taobao.tao.log.TLog
import com.taobao.tao.log.TLogInitializer
import com.zalnotra.lmsandroid.core.LexGlobal
import gateway.GatewayServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LogUploaderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun todaysLogReachesTheServer() {
        val gateway = GatewayServer.start(0)
        try {
            System.setProperty("gateway.url", gateway.url())
            LexGlobal.init(context)
            TLogInitializer.getInstance().builder(context, LogLevel.D, "logs", "main", "key", "1.0").init()
            TLog.loge("Home", "runsheet list empty")

            val done = CountDownLatch(1)
            // Written on the callback's thread and read after await; if the 10-second wait runs
            // out, it is still null and the equality check fails instead of the test hanging.
            var result: UploadReportResult? = null
            LogUploader.upload("Tan", "u1", object : LogUploadCallback {
                override fun complete(uploaded: UploadReportResult) {
                    result = uploaded
                    done.countDown()
                }
            })
            done.await(10, TimeUnit.SECONDS)
            assertEquals(CompletedReport, result)
            // single() fails the test unless the server recorded exactly one upload.
            val (key, fields) = gateway.state().uploads().entries.single()
            assertTrue(String(gateway.state().file(key)).contains("runsheet list empty"))
            // The content field is the id, a hyphen and the name, all as passed to upload.
            assertEquals(listOf("Tan", "u1-Tan", "u1"), listOf("name", "content", "id").map { fields[it] })
        } finally {
            // Cleared in finally so later tests in the same JVM do not inherit this server's URL.
            System.clearProperty("gateway.url")
            gateway.stop()
        }
    }
}
