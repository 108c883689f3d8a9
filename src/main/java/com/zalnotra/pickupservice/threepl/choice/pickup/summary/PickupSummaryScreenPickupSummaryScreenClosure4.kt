/*
 * Stateless singleton that takes one String, ignores it, and does nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

internal object PickupSummaryScreenPickupSummaryScreenClosure4 : (String) -> Unit {
    override fun invoke(it: String) {}
}
