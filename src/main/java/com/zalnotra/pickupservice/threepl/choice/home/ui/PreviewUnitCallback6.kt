/*
 * No-op Function0<Unit>, usable wherever a plain click handler is needed.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object PreviewUnitCallback6 : Function0<Unit> {
    override fun invoke() = Unit
}
