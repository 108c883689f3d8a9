/*
 * No-op Stop callback; invoking it has no effect and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal object StopItemPreviewStopCallback4 : Function1<Stop, Unit> {
    override fun invoke(it: Stop) = Unit
}
