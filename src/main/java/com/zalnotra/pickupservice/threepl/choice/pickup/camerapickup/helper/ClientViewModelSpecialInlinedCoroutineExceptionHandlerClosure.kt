/*
 * Coroutine exception handler for the client view model: it logs each uncaught exception and
 * copies its message into the error field of the client state.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.lmsandroid.tools.LexLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ClientViewModelSpecialInlinedCoroutineExceptionHandlerClosure(
  key: CoroutineExceptionHandler.Key,
  private val viewModel: ClientViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    LexLog.e("ClientViewModel", "Error", exception)
    // A null message sets the error field to null, so the client state then shows no error text.
    viewModel._clientState.value = viewModel._clientState.value.copy(error = exception.message)
  }
}
