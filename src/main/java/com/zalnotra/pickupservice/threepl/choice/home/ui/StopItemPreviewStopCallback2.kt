/*
 * No-op Function1<Stop, Unit>; calling it leaves the passed stop untouched.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal object StopItemPreviewStopCallback2 : Function1<Stop, Unit> {
    override fun invoke(it: Stop) = Unit
}
