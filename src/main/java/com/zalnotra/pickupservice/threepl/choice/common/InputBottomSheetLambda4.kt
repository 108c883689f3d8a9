/*
 * Wraps onDismissRequest in a new lambda that forwards each call.
 */
package com.zalnotra.pickupservice.threepl.choice.common

internal fun InputBottomSheetLambda4(onDismissRequest: Function0<Unit>): Function0<Unit> {
    return { onDismissRequest.invoke() }
}
