/*
 * Acknowledges the retry prompt on the view model, then calls reportLog with the held context, so
 * the acknowledgement always happens before the report.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel

class AcknowledgeRetryAndReportAction(
    private val viewModel: HomeViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.acknowledgeRetry()
        reportLog(context)
    }
}
