/*
 * Provides a no-op text-change callback that ignores every string it receives.
 */
package com.zalnotra.pickupservice.threepl.login.activity

internal object CountryDropdownMenuBoxLambda1_2_1 : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Does nothing.
    }
}
