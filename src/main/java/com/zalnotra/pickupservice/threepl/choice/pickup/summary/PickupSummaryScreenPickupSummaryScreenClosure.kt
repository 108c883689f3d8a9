/*
 * Stateless singleton no-argument function; invoking it does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

internal object PickupSummaryScreenPickupSummaryScreenClosure : () -> Unit {
    override fun invoke() {}
}
