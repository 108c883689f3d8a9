/*
 * Forwards each invocation to the onManualInputClick callback that was supplied at construction.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private class ManualInputClickAction(private val onManualInputClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onManualInputClick.invoke()
    }
}
