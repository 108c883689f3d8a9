/*
 * Accepts a XiniaoView and ignores it, giving a do-nothing handler wherever one is required.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView

internal object PreviewXiniaoViewHandler : (XiniaoView) -> Unit {

    override fun invoke(
        it: XiniaoView,
    ) {
    }
}
