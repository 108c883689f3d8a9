/*
 * Provides one shared no-argument action; calling it has no effect.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

object NoOpAction7 : () -> Unit {
    override fun invoke() = Unit
}
