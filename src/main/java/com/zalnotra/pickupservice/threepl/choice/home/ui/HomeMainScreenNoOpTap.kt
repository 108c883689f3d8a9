/*
 * A reusable tap handler that ignores the call and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeMainScreenNoOpTap : () -> Unit {
    override fun invoke() = Unit
}
