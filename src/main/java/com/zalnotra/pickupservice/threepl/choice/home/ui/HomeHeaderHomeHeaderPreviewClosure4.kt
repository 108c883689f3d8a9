/*
 * Reusable singleton `() -> Unit` that ignores every call, keeping no state.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeHeaderHomeHeaderPreviewClosure4 : () -> Unit {
    override fun invoke() {
    }
}
