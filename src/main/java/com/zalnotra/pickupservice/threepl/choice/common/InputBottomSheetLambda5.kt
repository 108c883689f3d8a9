/*
 * Builds a callback that passes the state's value to onSave, read when called.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.runtime.MutableState

internal fun InputBottomSheetLambda5(
    onSave: Function1<String, Unit>,
    valueDelegate: MutableState<String>,
): Function0<Unit> {
    return { onSave.invoke(valueDelegate.value) }
}
