/*
 * Stateless singleton no-argument function whose invocation has no effect at all.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

internal object PickupSummaryScreenPickupSummaryScreenClosure2 : () -> Unit {
    override fun invoke() {}
}
