/*
 * Reacts to failed backend responses only when they show an expired session. In that case it posts
 * one block to the main looper that shows a toast with the server's message and then calls
 * Navigator.gotoLogin with the application context. All other errors pass through with no action.
 */
package com.zalnotra.pickupservice.threepl.core.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.mtop.core.ErrorHandler
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.base.utils.showToast
import com.zalnotra.pickupservice.threepl.core.network.utils.generateMtopError

class ApiErrorHandler : ErrorHandler() {
    override fun handleError(response: BaseResponse<*>) {
        if (response.hasSessionExpired()) {
            val context = LexGlobal.sApplication
            // calls run off the main thread; the toast and the login screen need it
            Handler(Looper.getMainLooper()).post {
                showError(response, context)
                Navigator.gotoLogin(context, false)
            }
        }
    }

    private fun showError(response: BaseResponse<*>, context: Context) {
        val errorMsg = response.generateMtopError().retMsg
        // error is non-null here, because hasSessionExpired returns false when error is null. The
        // service-fault code always shows session_expired. Any other code shows retMsg, or
        // session_expired when retMsg is null or empty.
        val message = if (response.error.retCode == "FAIL_SYS_SESSION_SERVICE_FAULT") context.getString(R.string.session_expired)
        else errorMsg.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.session_expired)
        context.showToast(message)
    }
}
