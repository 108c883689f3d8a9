/*
 * Stateless singleton no-argument function; each call does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

internal object PickupSummaryScreenPickupSummaryScreenClosure3 : () -> Unit {
    override fun invoke() {}
}
