/*
 * Builds a callback that writes each received string into valueDelegate's value.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.runtime.MutableState

internal fun InputBottomSheetLambda6(valueDelegate: MutableState<String>): Function1<String, Unit> {
    return { valueDelegate.value = it }
}
