/*
 * Singleton no-argument function object whose invoke call has no effect.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

internal object ErrorDialogMTOPErrorDialogPreview1 : () -> Unit {
    override fun invoke() {}
}
