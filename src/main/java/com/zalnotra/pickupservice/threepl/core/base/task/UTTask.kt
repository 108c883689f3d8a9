/*
 * Startup task named by INIT_UT whose only work is to call UTInit.initUTSDK, with no error
 * handling of its own.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context

import com.zalnotra.pickupservice.threepl.core.base.ut.UTInit

class UTTask : BaseTask(TaskConstants.INIT_UT) {

    override fun onAction(context: Context) {
        UTInit.initUTSDK()
    }
}
