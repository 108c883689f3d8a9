/*
 * No-op Function0<Unit>; invoking it has no side effects at all.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object PreviewUnitCallback8 : Function0<Unit> {
    override fun invoke() = Unit
}
