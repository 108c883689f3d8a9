/*
 * Provides a shared no-argument action whose invocation does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private data object NoOpAction9 : () -> Unit {
    override fun invoke() = Unit
}
