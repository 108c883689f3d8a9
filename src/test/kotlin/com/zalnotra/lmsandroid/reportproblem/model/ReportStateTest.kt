package com.zalnotra.lmsandroid.reportproblem.model

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.reportproblem.R
import com.zalnotra.lmsandroid.reportproblem.database.LogEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportStateTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun stateOf(state: String, errorCode: String = "", traceId: String = "", message: String = "") =
        ReportState.fromState(LogEntity(workerId = "w1", state = state, errorCode = errorCode, traceId = traceId, mtopErrorMessage = message))

    @Test
    fun runningAndSuccessfulRowsMapToTheirTitles() {
        assertEquals(context.getString(R.string.report_in_progress), stateOf("generated").getTitle(context))
        assertEquals(context.getString(R.string.report_successful), stateOf("successful").getTitle(context))
        assertEquals(context.getString(R.string.report_upload_successfull_message), stateOf("successful").getMessage(context))
    }

    @Test
    fun noInternetFailureShowsTheNetworkError() {
        val state = stateOf("failed", errorCode = "no-internet")
        assertTrue((state as ReportState.Failed).reportError is ReportError.NoInternet)
        assertEquals(context.getString(R.string.report_failed), state.getTitle(context))
        assertEquals(context.getString(R.string.error_no_internet_connection), state.getMessage(context))
    }

    @Test
    fun upstreamFailureKeepsTraceIdAndMessage() {
        val error = (stateOf("failed", "upstream-error", "trace-1", "FAIL_SYS_SERVICE_FAULT boom") as ReportState.Failed).reportError
        error as ReportError.UpstreamError
        assertEquals("trace-1", error.traceId)
        assertEquals("FAIL_SYS_SERVICE_FAULT boom", error.errorMessage)
    }

    @Test(expected = IllegalStateException::class)
    fun unknownStateIsRejected() {
        stateOf("paused")
    }
}
