/*
 * Another shared no-argument callback that does nothing when invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.common

internal object InputBottomSheetLambda3 : Function0<Unit> {
    override fun invoke() {
    }
}
