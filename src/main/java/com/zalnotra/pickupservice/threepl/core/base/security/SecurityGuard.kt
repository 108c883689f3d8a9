/*
 * Wraps the security SDK in two static helpers: initSecuritySDK starts the SDK with a context and
 * logs whether it succeeded and how long it took, and getUmid asks the SDK's umid component for a
 * security token. getUmid gets the SDK instance from the global application, so it relies on
 * initialization having run first. It turns any failure into an empty string instead of throwing.
 */
package com.zalnotra.pickupservice.threepl.core.base.security

import android.content.Context
import android.util.Log
import com.alibaba.wireless.security.open.SecException
import com.alibaba.wireless.security.open.SecurityGuardManager
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils

class SecurityGuard {

    companion object {

        /**
         * init Security
         */
        fun initSecuritySDK(context: Context) {
            Log.d(EnvComponentUtils.TAG, "start to SecuritySDK init")
            val startTime = System.currentTimeMillis()
            val initializer = SecurityGuardManager.getInitializer()
            try {
                val statusCode = initializer.initialize(context)
                // A status of 0 counts as success; any other code is only logged, and the caller
                // is told nothing either way.
                if (statusCode == 0) {
                    Log.d(
                        EnvComponentUtils.TAG,
                        "SecuritySDK init success, total time:" + (System.currentTimeMillis() - startTime)
                    )
                } else {
                    Log.d(EnvComponentUtils.TAG, "SecuritySDK init failure")
                }
            } catch (e: SecException) {
                Log.e(EnvComponentUtils.TAG, "SecurityTask init exception:" + e.errorCode)
            }
        }

        fun getUmid(): String {
            return try {
                val iUMIDComp = SecurityGuardManager.getInstance(LexGlobal.sApplication).umidComp
                val securityToken: String = iUMIDComp.getSecurityToken(0)
                securityToken
            } catch (t: Throwable) {
                Log.e(EnvComponentUtils.TAG, "update umid failed:", t)
                ""
            }
        }
    }
}
