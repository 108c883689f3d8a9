/*
 * Provides one shared scanner-view callback that accepts an XiniaoView and deliberately does
 * nothing with it.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView

internal data object ScannerViewCallback : (XiniaoView) -> Unit {
    override fun invoke(view: XiniaoView) = Unit
}
