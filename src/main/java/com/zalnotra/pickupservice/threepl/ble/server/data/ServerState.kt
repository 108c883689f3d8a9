/*
 * Sealed marker for server phases, so when expressions over it must cover every implementation.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

sealed interface ServerState
