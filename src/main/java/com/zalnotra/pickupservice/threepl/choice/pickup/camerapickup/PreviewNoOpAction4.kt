/*
 * A singleton () -> Unit whose invoke does nothing at all.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal object PreviewNoOpAction4 : () -> Unit {

    override fun invoke() {
    }
}
