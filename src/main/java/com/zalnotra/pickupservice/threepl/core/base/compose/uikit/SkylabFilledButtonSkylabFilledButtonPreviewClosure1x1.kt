/*
 * A stateless function object whose invoke does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

internal object SkylabFilledButtonSkylabFilledButtonPreviewClosure1x1 : () -> Unit {
    override fun invoke() {

    }
}
