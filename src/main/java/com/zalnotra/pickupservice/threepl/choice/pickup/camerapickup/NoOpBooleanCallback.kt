/*
 * Provides a shared callback that accepts a Boolean value and simply ignores it.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal data object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
