/*
 * Declares a singleton function object; calling it performs no action.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

internal object ErrorDialogNoNetworkErrorDialogPreview1 : () -> Unit {
    override fun invoke() {}
}
