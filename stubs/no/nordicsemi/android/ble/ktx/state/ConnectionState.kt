/*
 * Stands in for ConnectionState of no.nordicsemi.android:ble-ktx, which no registry here serves:
 * the link states that stateAsFlow reports for a BleManager.
 */
package no.nordicsemi.android.ble.ktx.state

import no.nordicsemi.android.ble.observer.ConnectionObserver

sealed class ConnectionState {
    object Connecting : ConnectionState()
    object Initializing : ConnectionState()
    object Ready : ConnectionState()
    object Disconnecting : ConnectionState()
    data class Disconnected(val reason: Reason) : ConnectionState() {
        enum class Reason {
            SUCCESS, UNKNOWN, TERMINATE_LOCAL_HOST, TERMINATE_PEER_USER, LINK_LOSS, NOT_SUPPORTED, CANCELLED, TIMEOUT;

            companion object {
                /** Maps a ConnectionObserver.REASON_* value. */
                fun of(reason: Int): Reason = when (reason) {
                    ConnectionObserver.REASON_SUCCESS -> SUCCESS
                    ConnectionObserver.REASON_TERMINATE_LOCAL_HOST -> TERMINATE_LOCAL_HOST
                    ConnectionObserver.REASON_TERMINATE_PEER_USER -> TERMINATE_PEER_USER
                    ConnectionObserver.REASON_LINK_LOSS -> LINK_LOSS
                    ConnectionObserver.REASON_NOT_SUPPORTED -> NOT_SUPPORTED
                    ConnectionObserver.REASON_CANCELLED -> CANCELLED
                    ConnectionObserver.REASON_TIMEOUT -> TIMEOUT
                    else -> UNKNOWN
                }
            }
        }
    }

    val isReady: Boolean get() = this == Ready
}
