/*
 * Function object that takes a Client and passes it unchanged to the wrapped disconnect callback
 * on each invoke.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.ble.server.data.Client

internal class HelperBleViewHelperBleViewClosure6x2x1x3x1(
    private val onSendDisconnect: (Client) -> Unit
) : (Client) -> Unit {
    override fun invoke(it: Client) {
        onSendDisconnect(it)
    }
}
