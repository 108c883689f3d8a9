/*
 * Provides one shared callback that takes a XiniaoView and does nothing with it.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView

object XiniaoViewCallback : (XiniaoView) -> Unit {
    override fun invoke(p1: XiniaoView) = Unit
}
