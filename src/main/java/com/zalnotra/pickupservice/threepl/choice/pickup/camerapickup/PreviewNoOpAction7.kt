/*
 * Another stateless singleton action whose invoke body is empty, doing nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

internal object PreviewNoOpAction7 : () -> Unit {

    override fun invoke() {
    }
}
