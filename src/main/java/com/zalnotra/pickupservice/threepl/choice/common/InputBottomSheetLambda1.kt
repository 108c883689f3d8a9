/*
 * A single shared no-argument callback whose call does nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.common

internal object InputBottomSheetLambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
