/*
 * Wraps a no-argument callback in a function object whose invoke just forwards to it.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

internal class CollectedPackageClickAction(
    private val onCollectedPackageClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        this.onCollectedPackageClick()
    }
}
