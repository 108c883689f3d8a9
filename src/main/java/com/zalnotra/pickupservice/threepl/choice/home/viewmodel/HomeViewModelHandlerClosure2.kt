/*
 * Builds a new Handler bound to the main thread's Looper each time it is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import android.os.Handler
import android.os.Looper

internal object HomeViewModelHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
