/*
 * Suspend block taking a coroutine scope that just calls connect on the given server connection;
 * the scope itself goes unused.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.ble.server.ServerConnection
import kotlinx.coroutines.CoroutineScope

class CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x4x1(
    private val connection: ServerConnection
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connection.connect()
    }
}
