/*
 * Receives a Client and passes it on unchanged to the view model's sendDisconnect method, so the
 * view model handles the disconnect.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.ble.server.data.Client

private class SendDisconnectAction(private val viewModel: CameraPickupViewModel) : (Client) -> Unit {
    override fun invoke(client: Client) {
        viewModel.sendDisconnect(client)
    }
}
