/*
 * Ignores every invoke call, acting as a shared do-nothing action.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal object PreviewNoOpAction2 : () -> Unit {

    override fun invoke() {
    }
}
