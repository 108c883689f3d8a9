/*
 * Stands in for the suspend() extensions of no.nordicsemi.android:ble-ktx, which no registry here
 * serves: the request is enqueued and the caller resumes when it is done, or gets the library's
 * RequestFailedException / InvalidRequestException.
 */
package no.nordicsemi.android.ble.ktx

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.ConnectRequest
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException

suspend fun ConnectRequest.suspend() {
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancelPendingConnection() }
        awaitOutcome(this) { continuation.resumeWith(it) }
    }
}

suspend fun WriteRequest.suspend() {
    suspendCancellableCoroutine { continuation ->
        awaitOutcome(this) { continuation.resumeWith(it) }
    }
}

private fun awaitOutcome(request: Request, onOutcome: (Result<Unit>) -> Unit) {
    request
        .done { onOutcome(Result.success(Unit)) }
        .fail { _, status -> onOutcome(Result.failure(RequestFailedException(request, status))) }
        .invalid { onOutcome(Result.failure(InvalidRequestException(request))) }
        .enqueue()
}
