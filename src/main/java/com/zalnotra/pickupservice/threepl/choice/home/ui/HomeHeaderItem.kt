/*
 * Holds all the data the home screen header needs and draws it as one lazy list item. The
 * constructor captures the runsheet, courier, version, sync error and statistics values plus four
 * click callbacks, and invoke passes each of them unchanged to HomeHeader.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnotra.pickupservice.threepl.choice.home.model.SyncError
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics

internal class HomeHeaderItem(
    private val runsheetId: String,
    private val courierId: String,
    private val courierName: String,
    private val courierAvatar: String,
    private val appVersion: String,
    private val syncError: SyncError?,
    private val completedStatistics: Statistics.Completed,
    private val skippedStatistics: Statistics.Skip,
    private val onCompletedStatisticsClick: () -> Unit,
    private val onSkippedStatisticsClick: () -> Unit,
    private val onAvatarClick: () -> Unit,
    private val onRetryClick: () -> Unit,
) {
    /**
     * The LazyItemScope parameter lets this object be called where lazy item content is expected,
     * but it is never read. A null syncError is forwarded as is, so HomeHeader decides what no
     * error looks like.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = HomeHeader(
        runsheetId = runsheetId,
        courierId = courierId,
        courierName = courierName,
        courierAvatar = courierAvatar,
        appVersion = appVersion,
        syncError = syncError,
        completedStatistics = completedStatistics,
        skippedStatistics = skippedStatistics,
        onCompletedStatisticsClick = onCompletedStatisticsClick,
        onSkippedStatisticsClick = onSkippedStatisticsClick,
        onAvatarClick = onAvatarClick,
        onRetryClick = onRetryClick,
    )
}
