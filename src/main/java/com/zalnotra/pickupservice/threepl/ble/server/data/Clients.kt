/*
 * Wraps the client list so the whole roster converts to and from its protobuf form in one step.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class Clients(
    val client: List<Client>
)
