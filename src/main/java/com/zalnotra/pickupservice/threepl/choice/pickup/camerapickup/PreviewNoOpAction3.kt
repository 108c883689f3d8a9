/*
 * Each invoke returns at once with no effect, a reusable empty action.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal object PreviewNoOpAction3 : () -> Unit {

    override fun invoke() {
    }
}
