/*
 * Provides a package-visible singleton action that does nothing each time it is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal data object NoOpAction5 : () -> Unit {
    override fun invoke() = Unit
}
