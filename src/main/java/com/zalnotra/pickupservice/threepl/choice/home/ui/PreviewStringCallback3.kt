/*
 * No-op callback that ignores its String argument and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object PreviewStringCallback3 : Function1<String, Unit> {
    override fun invoke(it: String) = Unit
}
