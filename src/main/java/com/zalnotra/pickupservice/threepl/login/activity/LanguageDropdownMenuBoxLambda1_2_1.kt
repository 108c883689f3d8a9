/*
 * Provides a no-op text-change callback that discards every string it is given.
 */
package com.zalnotra.pickupservice.threepl.login.activity

internal object LanguageDropdownMenuBoxLambda1_2_1 : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Does nothing.
    }
}
