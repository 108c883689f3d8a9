/*
 * Server phase after a failure, carrying the message shown to the courier.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class ServerError(val message: String) : ServerState
