/*
 * Wraps a navigation lambda and calls it each time this action is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class NavigationClickAction(private val navigationClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        navigationClick()
    }
}
