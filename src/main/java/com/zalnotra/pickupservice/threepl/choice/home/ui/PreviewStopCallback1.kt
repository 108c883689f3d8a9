/*
 * No-op callback that ignores its Stop argument and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal object PreviewStopCallback1 : Function1<Stop, Unit> {
    override fun invoke(it: Stop) = Unit
}
