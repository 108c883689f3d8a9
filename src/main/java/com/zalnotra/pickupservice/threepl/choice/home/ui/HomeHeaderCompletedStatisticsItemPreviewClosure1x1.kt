/*
 * Singleton no-argument function object; calling it does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

internal object HomeHeaderCompletedStatisticsItemPreviewClosure1x1 : () -> Unit {
    override fun invoke() {
    }
}
