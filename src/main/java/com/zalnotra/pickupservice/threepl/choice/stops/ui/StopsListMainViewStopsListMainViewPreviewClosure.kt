package com.zalnotra.pickupservice.threepl.choice.stops.ui

// No-op callback used by the preview.
internal object StopsListMainViewStopsListMainViewPreviewClosure : () -> Unit {
    override fun invoke() {
    }
}
