/*
 * Serves as a placeholder action; calling it changes no state.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal object PreviewNoOpAction5 : () -> Unit {

    override fun invoke() {
    }
}
