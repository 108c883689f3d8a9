/*
 * No-op Function1<Stop, Unit>; calling it does nothing with the stop.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal object PreviewStopCallback2 : Function1<Stop, Unit> {
    override fun invoke(it: Stop) = Unit
}
