/*
 * Renders a manual parcel search screen: a text field sends trimmed queries to the view model,
 * results are listed below, and the view model's state picks which dialog appears. The screen
 * reads one state flow from ManualSearchViewModel. While isLoading is true a progress dialog
 * shows, and the current uiEvent selects at most one toast dialog. List content and dialog
 * callbacks come from helper functions that receive the state, view model, stop id or event, so
 * user actions flow back into the view model.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchEvent
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel
import com.zalnotra.pickupservice.threepl.choice.ui.FailedToastDialog
import com.zalnotra.pickupservice.threepl.choice.ui.SuccessToastDialog
import com.zalnotra.pickupservice.threepl.choice.ui.WarningToastDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.White
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabTextField
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException

@Composable
fun ManualSearchScreen(
    viewModel: ManualSearchViewModel,
    stopId: String,
    navigateBack: () -> Unit
) {
    // collectAsState recomposes the screen whenever the view model's state changes, so the list,
    // loading dialog and toast all read the same snapshot through state.value.
    val state = viewModel.state.collectAsState()
    // The query text lives only in this composable via remember. It survives recomposition but is
    // not part of the view model state, and it starts empty.
    var lastInputWord by remember { mutableStateOf("") }
    Scaffold(topBar = { ChoiceToolbar(title = R.string.choice_manual_input, navigationClick = navigateBack) }) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 16.dp)
        ) {
            SkylabTextField(
                modifier = Modifier.fillMaxWidth(),
                placeHolder = R.string.choice_search_parcel_number,
                value = lastInputWord,
                leadingIcon = Icons.Rounded.Search,
                onValueChange = {
                    lastInputWord = it
                    // Search only once the trimmed input has at least 4 characters
                    if (lastInputWord.trim().length >= 4) {
                        // The field keeps the raw text, but search gets the trimmed form: "  ab12
                        // " sends "ab12", while "ab1 " sends nothing. Every further edit that
                        // stays at four or more characters issues another search call.
                        viewModel.search(stopId = stopId, query = lastInputWord.trim())
                    }
                }
            )

            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(White)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The list content is built from the same state, view model and stop id, so its
                // rows reflect the latest results and can act for this stop.
                LazyColumn(content = ManualSearchScreenManualSearchScreenClosure2x1x2x1(state, viewModel, stopId))
            }
        }
        // This check sits in the Scaffold content after the Column, so the progress dialog is
        // drawn over the form rather than replacing it.
        if (state.value.isLoading) {
            LoadingProgressDialog()
        }
        var message = ""
        // Each event type below picks a message from string resources and one dialog. Any other
        // event type draws no dialog.
        when (val event = state.value.uiEvent) {
            is ManualSearchEvent.CollectFailed -> {
                // A parcel that was already scanned gets a warning with an unscan action instead
                // of a plain failure dialog.
                if (event.collectThrowable is PickupException.LBXAlreadyScanned) {
                    // The unscan action is built from the view model, the stop id and this event.
                    // The dismiss callback below needs only the view model.
                    val unScanParcel =
                        ManualSearchScreenManualSearchScreenClosure2x2(viewModel, stopId, event)
                    val dismissViewModelMessage = ManualSearchScreenManualSearchScreenClosure2x3(viewModel)
                    message = stringResource(R.string.choice_parcel_already_scanned)
                    val label = stringResource(R.string.choice_unscan)
                    WarningToastDialog(
                        message,
                        label,
                        unScanParcel,
                        dismissViewModelMessage
                    )
                } else {
                    // A throwable without a message becomes an empty string, so the format string
                    // still receives both arguments.
                    message = stringResource(
                        R.string.choice_collect_parcel_failed_error,
                        event.trackingNumber,
                        event.collectThrowable.message
                            ?: ""
                    )
                    FailedToastDialog(message, ManualSearchScreenManualSearchScreenClosure2x4(viewModel))
                }
            }

            is ManualSearchEvent.UnCollectFailed -> {
                message = stringResource(
                    R.string.choice_uncollect_parcel_failed_error,
                    event.trackingNumber,
                    event.throwable.message ?: ""
                )
                FailedToastDialog(message, ManualSearchScreenManualSearchScreenClosure2x5(viewModel))
            }

            is ManualSearchEvent.CollectSuccess -> {
                message = stringResource(
                    R.string.choice_parcel_successfully_picked_up,
                    event.trackingNumber
                )
                // Each dialog's dismiss callback is built from the view model, so closing the
                // dialog is reported back to it.
                SuccessToastDialog(message, ManualSearchScreenManualSearchScreenClosure2x6(viewModel))
            }

            is ManualSearchEvent.SearchFailed -> {
                message = stringResource(
                    R.string.choice_search_parcel_failed_error,
                    event.searchThrowable.message ?: ""
                )
                FailedToastDialog(message, ManualSearchScreenManualSearchScreenClosure2x7(viewModel))
            }

            else -> {}
        }
    }
}
