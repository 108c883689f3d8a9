/*
 * Releases the client connection each time a boolean arrives, whether it is true or false; the
 * value itself is ignored.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.ble.client.ClientConnection

internal class ClientViewModelInitConnectionClosure1x1x5(private val connection: ClientConnection) : suspend (Boolean) -> Unit {
  override suspend fun invoke(value: Boolean) {
    connection.release()
  }
}
