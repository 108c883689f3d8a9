/*
 * Takes a Boolean and discards it, so invoking it never has effect.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal object PreviewBooleanHandler : (Boolean) -> Unit {

    override fun invoke(
        enabled: Boolean,
    ) {
    }
}
