/*
 * Startup task that starts the security SDK through SecurityGuard, which logs a SecException
 * instead of throwing it.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context
import com.zalnotra.pickupservice.threepl.core.base.security.SecurityGuard

class SecurityTask : BaseTask("init_security") {

    override fun onAction(context: Context) {
        SecurityGuard.initSecuritySDK(context)
    }
}
