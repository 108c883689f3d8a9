/*
 * A single shared callback that takes a string and ignores it.
 */
package com.zalnotra.pickupservice.threepl.choice.common

internal object InputBottomSheetLambda2 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
