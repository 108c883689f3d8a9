/*
 * Startup task that sets up the debug test entry through DebugTools.init. It catches any Throwable
 * and logs it under the task name, so a failure there does not escape onAction.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.testentry.DebugTools

class TestEntryTask : BaseTask(TaskConstants.INIT_TEST_ENTRY) {
    override fun onAction(context: Context) {
        try {
            DebugTools.init()
        } catch (t: Throwable) {
            LexLog.e(taskName, "Error initTestEntry", t)
        }
    }
}
