/*
 * Server phase that waits for helpers and counts how many have connected so far.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class WaitingForHelpers(val connectedHelpers: Int) : ServerState
