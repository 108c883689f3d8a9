/*
 * No-op Function1<Stop, Unit>; the given stop is ignored entirely.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal object PreviewStopCallback4 : Function1<Stop, Unit> {
    override fun invoke(it: Stop) = Unit
}
