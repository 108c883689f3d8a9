/*
 * One immutable snapshot of what the home screen shows: courier identity, app version and update
 * flags, completed and skipped counts, the stop list, progress texts, and error or dialog flags.
 * As a data class, a new state is made by copying with changed fields; the optional fields default
 * to null or false so they can be left out.
 */
package com.zalnotra.pickupservice.threepl.choice.home.model

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

data class HomeUIState(
    val isLoading: Boolean,
    val courierId: String,
    val courierName: String,
    val avatar: String,
    val appVersion: String,
    val runsheetId: String?,
    val completed: Int,
    val skipped: Int,
    val stops: List<StopDetails>,
    val throwable: Throwable?,
    val isWarehouseVisible: Boolean,
    val needToUpdate: Boolean,
    val latestVersion: String,
    val stopLoadingProgress: String? = null,
    val downloadInfo: String? = null,
    val syncError: SyncError? = null,
    val isRetryDialogEnabled: Boolean = false,
    val askReload: Boolean = false
) {
    companion object {
        /**
         * Starting state with text fields set to "unknown" instead of null, no run sheet and
         * version "0.0.0"; progress, download, sync error and retry fields keep their defaults.
         */
        val initialState = HomeUIState(
            isLoading = false,
            courierId = "unknown",
            courierName = "unknown",
            avatar = "",
            appVersion = "unknown",
            runsheetId = null,
            completed = 0,
            skipped = 0,
            stops = emptyList(),
            throwable = null,
            isWarehouseVisible = false,
            needToUpdate = false,
            latestVersion = "0.0.0",
            askReload = false
        )
    }
}
