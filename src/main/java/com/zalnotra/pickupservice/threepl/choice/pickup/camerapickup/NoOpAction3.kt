/*
 * Provides another shared no-argument action that ignores every invocation and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

private data object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
