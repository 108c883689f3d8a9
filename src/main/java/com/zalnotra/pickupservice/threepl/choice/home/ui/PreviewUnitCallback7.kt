/*
 * Zero-argument callback with no effect; invoking it just returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object PreviewUnitCallback7 : Function0<Unit> {
    override fun invoke() = Unit
}
