/*
 * Wraps a no-argument click handler in a function object that passes on each call.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

class ShowPackagesAction(private val onShowPackagesClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShowPackagesClick()
    }
}
