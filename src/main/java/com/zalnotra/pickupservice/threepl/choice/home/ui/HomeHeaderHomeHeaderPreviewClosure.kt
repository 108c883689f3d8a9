/*
 * Shared `() -> Unit` instance whose invoke has no effect at all.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeHeaderHomeHeaderPreviewClosure : () -> Unit {
    override fun invoke() {
    }
}
