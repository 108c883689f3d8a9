/*
 * No-op callback for a Stop; it ignores the argument and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal object StopItemPreviewStopCallback1 : Function1<Stop, Unit> {
    override fun invoke(it: Stop) = Unit
}
