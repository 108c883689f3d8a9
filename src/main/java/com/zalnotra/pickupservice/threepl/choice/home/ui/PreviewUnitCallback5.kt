/*
 * No-op zero-argument callback that does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object PreviewUnitCallback5 : Function0<Unit> {
    override fun invoke() = Unit
}
