/*
 * A shared no-op handler that accepts a XiniaoView and ignores it.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import com.zalnotra.pickupservice.threepl.core.base.scanner.camera.XiniaoView

internal val PreviewIgnoreXiniaoViewAction: (XiniaoView) -> Unit = {}
