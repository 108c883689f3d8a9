/*
 * Defines a singleton function object whose invoke does nothing at all.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

internal object ErrorDialogGenericErrorDialogPreview1 : () -> Unit {
    override fun invoke() {}
}
