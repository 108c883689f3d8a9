package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class StopDetails(
    val stop: Stop,
    val parcelCount: Int,
    val sync: StopDetailsSync?,
    val downloadProgress: DownloadProgress? = null,
) {
    // An action done offline keeps its event id until the event is synced
    val isSyncError: Boolean
        get() = sync != null && (sync.arrivedOfflineId.isNotBlank()
                || sync.completedOfflineId.isNotBlank()
                || sync.skippedOfflineId.isNotBlank())

    val hasArrived: Boolean
        get() = (sync?.arrivedTime ?: 0L) > 0L

    val hasTimeSlot: Boolean
        get() = stop.scheduledFrom.isNotBlank() && stop.scheduledTo.isNotBlank()
}
