/*
 * Stateless function object: invoking it performs no work and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeHeaderHomeHeaderPreviewClosure3 : () -> Unit {
    override fun invoke() {
    }
}
