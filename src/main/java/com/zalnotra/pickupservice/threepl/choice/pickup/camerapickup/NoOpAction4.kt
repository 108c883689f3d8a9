/*
 * Provides a stateless singleton action that, when invoked, performs no work at all.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private data object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
