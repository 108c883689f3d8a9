/*
 * Checks that once TLogTask has run, a line logged through LexLog.i is written into the current
 * day's log file. The line must appear as level/tag, then the process name in brackets, then the
 * message.
 */
package com.zalnotra.pickupservice.threepl.core.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taobao.tao.log.TLogInitializer
import com.taobao.tao.log.TLogUtils
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.task.TLogTask
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TLogTaskTest {

    @After
    fun back() {
        // The flag is held on LexLog itself, not on an instance, so it outlives the test.
        // Resetting it keeps later tests in the same JVM from seeing the log system as already set
        // up.
        LexLog.tlogInited = false
    }

    @Test
    fun afterTheStartTaskLogLinesLandInTodaysFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LexGlobal.init(app)
        EnvComponentUtils.init(app)
        TLogTask().doAction(app)

        LexLog.i("PickupRound", "arrived at stop 7")

        // Builds the path of the day's file from the initializer's name prefix. The !! below fails
        // the test with an exception if no path comes back.
        val today = TLogUtils.getFilePath(TLogInitializer.getInstance().nameprefix, 0, TLogUtils.getDays(1))
        assertTrue(File(today!!).readText().contains("I/PickupRound [${LexGlobal.getCurrProcessName()}] arrived at stop 7"))
    }
}
