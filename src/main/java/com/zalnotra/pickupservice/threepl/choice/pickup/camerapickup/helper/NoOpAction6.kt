/*
 * Provides one shared no-argument action that returns Unit and does nothing else.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

object NoOpAction6 : () -> Unit {
    override fun invoke() = Unit
}
