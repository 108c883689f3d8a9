/*
 * Renders the home screen body from a HomeUIState snapshot. It lays out HomeContent and, on top of
 * it, a loading dialog, a refresh prompt, an error dialog, a report-problem prompt and a
 * version-update dialog, each shown only while its flag in the state holds. Three remembered local
 * states link the list to two bottom sheets: the selection handler given to HomeContent records
 * the chosen Stop and raises showAccountActions. Clicks are routed through small action objects
 * that hold the view model, context or local state they act on.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel
import com.zalnotra.pickupservice.threepl.choice.ui.MoreActionsBottomSheet
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ErrorDialog
import com.zalnotra.pickupservice.threepl.core.base.language.LanguageActivity
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.GenericDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.update.VersionUpdateDialog
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

@Composable
internal fun HomeMainScreenBodyContent(
    uiState: State<HomeUIState>,
    isGooglePlayAvailable: Boolean,
    onUpdate: () -> Unit,
    viewModel: HomeViewModel,
    context: Context,
) {
    // These flags and the selected stop are kept across recompositions by remember. They reset if
    // this composable leaves the composition.
    val showAccountActions = remember { mutableStateOf(false) }
    val showStopActions = remember { mutableStateOf(false) }
    val selectedStop = remember { mutableStateOf<Stop?>(null) }

    // Show loading dialog
    if (uiState.value.isLoading) {
        // If stopLoadingProgress is null or blank and downloadInfo is null, the builder stays
        // empty and takeIf turns it into null. If both are present, they are joined by a single
        // newline, which is added only when something was already appended.
        val stopLoadingProgress = uiState.value.stopLoadingProgress
        val downloadInfo = uiState.value.downloadInfo
        LoadingProgressDialog(
                buildString {
                        if (!stopLoadingProgress.isNullOrBlank()) {
                            append(stringResource(R.string.loading_stops, stopLoadingProgress))
                        }
                        downloadInfo?.let { info ->
                            if (isNotEmpty()) append("\n")
                            append(info)
                        }
                    }
                    .takeIf { it.isNotEmpty() },
            HomeMainScreenNoOpAction,
        )
    }

    // Show refresh dialog
    if (uiState.value.askReload && !uiState.value.isLoading) {
        // This prompt is held back while loading, so it never appears together with the loading
        // dialog.
        GenericDialog(
            stringResource(R.string.title_refresh_data),
            stringResource(R.string.message_refresh_data),
            stringResource(R.string.text_refresh),
            stringResource(R.string.text_later),
            FetchDataAction(viewModel),
            ScheduleReloadAction(viewModel),
        )
    }

    // HomeContent takes these values by position, so their order must match its parameter list.
    // The stateful handlers are remembered with their state as key, so the same instance is passed
    // on every recomposition.
    HomeContent(
        uiState.value.courierId,
        uiState.value.courierName,
        uiState.value.avatar,
        uiState.value.appVersion,
        uiState.value.runsheetId,
        uiState.value.completed,
        uiState.value.skipped,
        uiState.value.stops,
        uiState.value.syncError,
        OpenStopMapAction(context),
        ArriveStopAction(viewModel),
        CallCustomerAction(viewModel),
        remember(showAccountActions, selectedStop) { SelectStopAction(showAccountActions, selectedStop) },
        OpenCompletedStatsAction(context, uiState),
        OpenSkippedStatsAction(context, uiState),
        remember(showStopActions) { ShowAccountSheetAction(showStopActions) },
        RetryAction(viewModel),
    )

    // Looks the selected stop up again in the latest stops list by stopId, so the sheet reflects
    // fresh sync state. It is null when no listed stop has that id.
    val currentStop = uiState.value.stops.find { it.stop.stopId == selectedStop.value?.stopId }

    // The labels are read once with context.getString and kept for the life of this composition.
    // The actions receive the selectedStop holder itself, not its value at this moment.
    val accountActionsList by remember {
        mutableStateOf(
            listOf(
                context
                    .getString(R.string.text_skip_stop)
                    .to(GoToSkipReasonsAction(context, selectedStop)),
                context
                    .getString(R.string.text_send_text)
                    .to(SendTextAction(context, selectedStop)),
                context
                    .getString(R.string.text_view_package_list)
                    .to(GoToPackageListAction(context, selectedStop)),
            )
        )
    }

    // This list holds the change-language and logout entries.
    val defaultAccountActions = remember {
        mutableStateOf(
            listOf(
                context.getString(R.string.menu_change_language).to { LanguageActivity.start(context) },
                context.getString(R.string.text_logout).to(LoginAction(context)),
            )
        )
    }

    // When the looked-up stop has isSyncError set, a view-errors entry is prepended to the three
    // stop actions. Otherwise only those three are shown.
    if (showAccountActions.value) {
        MoreActionsBottomSheet(
            actions =
                if (currentStop?.isSyncError == true) {
                    listOf(stringResource(R.string.choice_view_errors) to GoToSyncErrorAction(context, currentStop)) + accountActionsList
                } else {
                    accountActionsList
                },
            onDismiss = remember(showAccountActions) { HideMoreActionsSheetAction(showAccountActions) },
        )
    }

    // This sheet always shows defaultAccountActions: change language and logout.
    if (showStopActions.value) {
        MoreActionsBottomSheet(
            actions = defaultAccountActions.value,
            onDismiss = remember(showStopActions) { HideAccountSheetAction(showStopActions) },
        )
    }

    // Show error dialog
    uiState.value.throwable?.let { error ->
        ErrorDialog(error, AcknowledgeErrorAction(viewModel))
    }

    // Show retry dialog
    if (uiState.value.isRetryDialogEnabled) {
        // Confirm goes to AcknowledgeRetryAndReportAction and cancel to
        // AcknowledgeRetryAndFetchAction. Both receive the view model.
        GenericDialog(
            null,
            stringResource(R.string.text_do_you_want_to_report_problem),
            stringResource(R.string.text_yes_report),
            stringResource(R.string.text_no_thanks),
            AcknowledgeRetryAndReportAction(viewModel, context),
            AcknowledgeRetryAndFetchAction(viewModel),
        )
    }

    // onUpdate is passed through unchanged from the caller, together with whether Google Play is
    // available.
    if (uiState.value.needToUpdate) {
        VersionUpdateDialog(
            latestVersion = uiState.value.latestVersion,
            isGooglePlayAvailable = isGooglePlayAvailable,
            onUpdate = onUpdate,
        )
    }
}
