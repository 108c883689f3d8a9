/*
 * Wraps a callback so that each invoke runs the package-collected action.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

class CollectedPackageClickHandler(
    private val onCollectedPackageClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onCollectedPackageClick()
    }
}
