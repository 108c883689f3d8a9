/*
 * Coroutine exception handler tied to one view model: any uncaught exception in a coroutine that
 * carries it is logged, then turned into a ServerError state on the view model's _serverState
 * flow.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.ble.server.data.ServerError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class CameraPickupViewModelSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CameraPickupViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LexLog.e("CameraPickupViewModel", "Error", exception)

        viewModel._serverState.update {
            // A null exception message falls back to a fixed retry prompt, so the error state
            // always carries text.
            it.copy(state = ServerError(exception.message ?: "Server has exception. Please try again."))
        }
    }
}
