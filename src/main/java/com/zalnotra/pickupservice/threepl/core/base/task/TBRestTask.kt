/*
 * Startup task that only calls TbrestInit.init, with no context and no error handling.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context
import com.zalnotra.pickupservice.threepl.core.base.tbrest.TbrestInit

class TBRestTask : BaseTask("init_tbrest") {

    override fun onAction(context: Context) {
        TbrestInit.init()
    }
}
