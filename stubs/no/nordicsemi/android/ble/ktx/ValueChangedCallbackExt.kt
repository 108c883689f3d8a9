/*
 * Stands in for asResponseFlow of no.nordicsemi.android:ble-ktx, which no registry here serves:
 * every value the callback receives (after the library's merger, if one is set) is parsed into a
 * new T; the flow ends when the library closes the callback.
 */
package no.nordicsemi.android.ble.ktx

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.response.ReadResponse

inline fun <reified T : ReadResponse> ValueChangedCallback.asResponseFlow(): Flow<T> = callbackFlow {
    val callback = this@asResponseFlow
    callback.with { device, data ->
        val response = T::class.java.getDeclaredConstructor().newInstance()
        response.onDataReceived(device, data)
        trySend(response)
    }.then { close() }
    awaitClose { callback.with { _, _ -> } }
}
