/*
 * Holds one snapshot of the server screen: the current phase, the clients who have joined and the
 * pickup start flag. By default it waits with no helpers.
 */
package com.zalnotra.pickupservice.threepl.ble.server.data

data class ServerViewState(
    val state: ServerState = WaitingForHelpers(0),
    val clientsJoined: List<Client> = emptyList(),
    val startPickup: Boolean? = null
) {

    /**
     * True only while waiting and the list holds one more client than there are connected helpers,
     * e.g. 2 helpers and 3 clients.
     */
    val isAllNameCollected = when (state) {
        is WaitingForHelpers -> clientsJoined.size == state.connectedHelpers + 1
        is ServerError -> false
    }
}
