/*
 * Converts the client roster to and from protobuf messages, mapping each list element in order
 * through the single-client converters. Only the name crosses the wire, so the address is lost on
 * the way out.
 */
@file:JvmName("ClientsKt")

package com.zalnotra.pickupservice.threepl.ble.server.data

import com.zalnotra.pickupservice.threepl.ble.proto.ClientProto
import com.zalnotra.pickupservice.threepl.ble.proto.ClientsProto

fun Clients.toProto() =
    ClientsProto(
        client = client.map { it.toProto() }
    )

fun Client.toProto() =
    ClientProto(
        name = name
    )

fun ClientsProto.toPlayers() =
    Clients(
        client = client.map { it.player() }
    )

/**
 * The proto carries no address, so every decoded client gets an empty one.
 */
fun ClientProto.player(): com.zalnotra.pickupservice.threepl.ble.server.data.Client {
    return Client(
        name = name,
        address = ""
    )
}
