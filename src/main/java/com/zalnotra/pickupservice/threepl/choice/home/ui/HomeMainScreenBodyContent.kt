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
            progress =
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
            onDismiss = LoadingDismissAction,
        )
    }

    // Show refresh dialog
    if (uiState.value.askReload && !uiState.value.isLoading) {
        // This prompt is held back while loading, so it never appears together with the loading
        // dialog.
        GenericDialog(
            title = stringResource(R.string.title_refresh_data),
            message = stringResource(R.string.message_refresh_data),
            confirmText = stringResource(R.string.text_refresh),
            cancelText = stringResource(R.string.text_later),
            onConfirm = RefreshConfirmAction(viewModel),
            onCancel = RefreshLaterAction(viewModel),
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
        StopClickAction(context),
        StopSelectAction(viewModel),
        ViewModelStringAction(viewModel),
        remember(showAccountActions, selectedStop) { StopSelectionHandler(showAccountActions, selectedStop) },
        MoreOptionsAction(context, uiState),
        SyncAction(context, uiState),
        remember(showStopActions) { MoreActionsDismissAction(showStopActions) },
        HomeRetryAction(viewModel),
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
                    .to(SkipStopAction(context, selectedStop)),
                context
                    .getString(R.string.text_send_text)
                    .to(SendTextAction(context, selectedStop)),
                context
                    .getString(R.string.text_view_package_list)
                    .to(ViewPackageListAction(context, selectedStop)),
            )
        )
    }

    // This list holds only the logout entry.
    val defaultAccountActions = remember {
        mutableStateOf(listOf(context.getString(R.string.text_logout).to(LogoutAction(context))))
    }

    // When the looked-up stop has isSyncError set, a view-errors entry is prepended to the three
    // stop actions. Otherwise only those three are shown.
    if (showAccountActions.value) {
        MoreActionsBottomSheet(
            actions =
                if (currentStop?.isSyncError == true) {
                    listOf(stringResource(R.string.choice_view_errors) to SyncErrorAction(context, currentStop)) + accountActionsList
                } else {
                    accountActionsList
                },
            onDismiss = remember(showAccountActions) { DismissStopActionsAction(showAccountActions) },
        )
    }

    // This sheet always shows defaultAccountActions, which is logout only.
    if (showStopActions.value) {
        MoreActionsBottomSheet(
            actions = defaultAccountActions.value,
            onDismiss = remember(showStopActions) { DismissAccountActionsAction(showStopActions) },
        )
    }

    // Show error dialog
    uiState.value.throwable?.let { error ->
        ErrorDialog(onDismiss = ErrorRetryAction(viewModel), exception = error)
    }

    // Show retry dialog
    if (uiState.value.isRetryDialogEnabled) {
        // Confirm goes to ReportProblemAction and cancel to NoReportAction. Both receive the view
        // model.
        GenericDialog(
            title = null,
            message = stringResource(R.string.text_do_you_want_to_report_problem),
            confirmText = stringResource(R.string.text_yes_report),
            cancelText = stringResource(R.string.text_no_thanks),
            onConfirm = ReportProblemAction(viewModel, context),
            onCancel = NoReportAction(viewModel),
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
