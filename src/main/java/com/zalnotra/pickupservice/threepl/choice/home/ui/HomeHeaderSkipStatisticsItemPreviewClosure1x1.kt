/*
 * One shared no-argument function instance; calling it has no effect.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeHeaderSkipStatisticsItemPreviewClosure1x1 : () -> Unit {
    override fun invoke() {
    }
}
