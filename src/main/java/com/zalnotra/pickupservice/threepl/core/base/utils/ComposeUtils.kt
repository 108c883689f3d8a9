/*
 * Reports in Compose whether the soft keyboard is visible, derived from the IME window inset.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** Whether the soft keyboard is shown. */
@Composable
fun rememberIMEState(): State<Boolean> {
    // The IME bottom inset in pixels is above zero only while the keyboard takes up space.
    // rememberUpdatedState keeps one State object across recompositions and updates its value on
    // each recomposition.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(imeVisible)
}
