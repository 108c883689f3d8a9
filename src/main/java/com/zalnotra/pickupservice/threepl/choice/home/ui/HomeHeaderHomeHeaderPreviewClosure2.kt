/*
 * Singleton usable as a `() -> Unit`; each call returns immediately, changing nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeHeaderHomeHeaderPreviewClosure2 : () -> Unit {
    override fun invoke() {
    }
}
