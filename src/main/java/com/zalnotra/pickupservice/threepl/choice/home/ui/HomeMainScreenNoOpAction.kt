/*
 * A shared, stateless function object that does nothing when invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeMainScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
