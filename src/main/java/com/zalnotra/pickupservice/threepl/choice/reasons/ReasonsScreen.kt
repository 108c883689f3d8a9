/*
 * Renders a screen where the user picks a reason for a stop, splitting it into a stateful entry
 * point tied to ReasonsViewModel and a stateless layout that draws a toolbar, a scrolling reason
 * list, a confirm button and dialogs. State flows down one way: the view model's state is
 * collected and passed into the layout. User actions flow back up as callbacks that reach
 * view-model methods or the host's navigation and image handlers. On first composition the view
 * model is given the photo requirement and asked to load reasons. After that, the pending event in
 * state.uiEvent decides which dialog shows, or whether to go home.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsEvent
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsState
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel
import com.zalnotra.pickupservice.threepl.choice.ui.FailedToastDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ErrorDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabFilledButton
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import kotlinx.coroutines.CoroutineScope

@Composable
fun ReasonsScreen(
    stopId: String,
    type: ReasonType,
    isReturnResult: Boolean,
    selectedReason: String,
    viewModel: ReasonsViewModel,
    navigateBack: () -> Unit,
    returnResult: (Reason) -> Unit,
    onAddImageClick: () -> Unit,
    onRemoveImageClick: (String) -> Unit
) {
    // collectAsState triggers recomposition on every new ReasonsState the view model emits, so all
    // code below reads the latest snapshot.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, this block runs once when the screen enters composition, not on each
    // recomposition. Photos are required only when no result is returned: isReturnResult true
    // gives setPhotoRequired(false). The flag is set before the reasons load.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.setPhotoRequired(!isReturnResult)
        viewModel.loadReasons(type, selectedReason)
    })

    // The lambdas capture stopId and viewModel here, so the layout below needs no view model and
    // can run from a plain state object.
    ReasonsWithPhotoScreen(
        stopId = stopId,
        type = type,
        isReturnResult = isReturnResult,
        state = state,
        navigateBack = navigateBack,
        returnResult = returnResult,
        onSkip = { viewModel.skip(stopId) },
        onSelectReason = { viewModel.selectReason(it) },
        onAddImageClick = onAddImageClick,
        onRemoveImageClick = onRemoveImageClick,
        onClearEvent = { viewModel.clearEvent() }
    )
}

/**
 * Stateless layout that reads everything from state and reports every action through a callback.
 * Each callback defaults to a no-op so previews can leave them out.
 */
@Composable
fun ReasonsWithPhotoScreen(
    stopId: String,
    type: ReasonType,
    isReturnResult: Boolean,
    state: ReasonsState,
    navigateBack: () -> Unit = {},
    returnResult: (Reason) -> Unit = {},
    onSkip: (stopId: String) -> Unit = {},
    onSelectReason: (Reason) -> Unit = {},
    onAddImageClick: () -> Unit = {},
    onRemoveImageClick: (String) -> Unit = {},
    onClearEvent: () -> Unit = {}
) {

    // Remembered across recompositions and handed to reasonsListContent along with listState.
    val coroutineScope = rememberCoroutineScope()
    // Shared by the LazyColumn and reasonsListContent, so both work on the same scroll position.
    val listState = rememberLazyListState()

    Scaffold(
        topBar = {
            ChoiceToolbar(
                title = type.toTitle(),
                navigationClick = navigateBack
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white),
                contentAlignment = Alignment.TopStart,
            ) {
                // Enabled only when a reason is selected and either photos are not required or at
                // least one proof exists. For example, a selected reason with photoRequired true
                // and empty proofs leaves the button disabled.
                SkylabFilledButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    text = R.string.choice_confirm,
                    onClick = confirmReasonClick(
                        isReturnResult,
                        returnResult,
                        state,
                        onSkip,
                        stopId,
                    ),
                    enable = state.selectedReason != null && (!state.photoRequired || state.proofs.isNotEmpty()),
                )
            }
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    ),
                state = listState,
                content = reasonsListContent(
                    state = state,
                    scope = coroutineScope,
                    onSelectReason = onSelectReason,
                    listState = listState,
                    onAddImageClick = onAddImageClick,
                    onRemoveImageClick = onRemoveImageClick
                )
            )
        }
    )

    // Dialog
    if (state.isLoading) {
        // Checked separately from the event below, so the loading dialog can appear together with
        // an event dialog.
        LoadingProgressDialog()
    }

    // Only one event is held at a time, and its dialog stays until onClearEvent asks the view
    // model to reset it.
    when (val event = state.uiEvent) {
        is ReasonsEvent.LoadFailed -> {
            ErrorDialog(event.error) { onClearEvent() }
        }

        is ReasonsEvent.SkipFailed -> {
            // A null error message becomes an empty string, so the format argument is always
            // supplied.
            FailedToastDialog(
                message = stringResource(
                    R.string.choice_skip_stop_failed_error,
                    event.error.message ?: ""
                ),
                onDismiss = { onClearEvent() }
            )
        }

        ReasonsEvent.SkipSuccess -> {
            // LocalContext.current can be read only during composition; the effect goes home once
            // and clears the event.
            val context = LocalContext.current
            LaunchedEffect(event) {
                Navigator.gotoHome(context)
                onClearEvent()
            }
        }

        null -> {}

        else -> {
            // Show nothing
        }
    }
}

/**
 * Confirm: in return-result mode the selected reason goes back to the caller, else the stop is
 * skipped.
 */
private fun confirmReasonClick(
    isReturnResult: Boolean,
    returnResult: (Reason) -> Unit,
    state: ReasonsState,
    onSkip: (stopId: String) -> Unit,
    stopId: String,
): () -> Unit = {
    if (isReturnResult) {
        state.selectedReason?.let(returnResult)
    } else {
        onSkip(stopId)
    }
}

/**
 * One row per reason (row or radio selects it), then the photo card when photos are required.
 */
private fun reasonsListContent(
    state: ReasonsState,
    scope: CoroutineScope,
    onSelectReason: (Reason) -> Unit,
    listState: LazyListState,
    onAddImageClick: () -> Unit,
    onRemoveImageClick: (String) -> Unit
): LazyListScope.() -> Unit = {
    val lastIndex = state.reasons.lastIndex
    items(state.reasons) { reason ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .clickable(
                    onClick = ReasonsScreenReasonsWithPhotoScreenClosure10x1x1x1x1(
                        state, scope, onSelectReason, reason, listState, lastIndex
                    )
                )
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = state.selectedReason == reason,
                onClick = ReasonsScreenReasonsWithPhotoScreenClosure10x1x1x1x2x1(
                    state, scope, onSelectReason, reason, listState, lastIndex
                )
            )
            Text(text = reason.name)
        }
    }
    if (state.photoRequired) {
        item {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                colors = CardDefaults.cardColors(containerColor = white),
                content = {
                    ReasonsScreenReasonsWithPhotoScreenClosure10x1x2x1(state, onAddImageClick, onRemoveImageClick)(this)
                }
            )
        }
    }
}

/**
 * Maps each ReasonType to its title string resource. The when has no else, so adding a new
 * ReasonType constant stops compilation until it is mapped here.
 */
private fun ReasonType.toTitle(): Int {
    return when (this) {
        ReasonType.PICKUP -> R.string.pickup_fail_reasons
        ReasonType.SKIP -> R.string.choice_skip_reasons
        ReasonType.RETURN -> R.string.return_fail_reason
    }
}

/**
 * Ten repeated reasons give the preview list enough rows to scroll.
 */
@Preview
@Composable
private fun ReasonsPreview() {
    ReasonsWithPhotoScreen(
        stopId = "",
        type = ReasonType.PICKUP,
        isReturnResult = false,
        state = ReasonsState(
            reasons = listOf(
                Reason("1", "VEHICLE_FULL", "Xe đầy tải", ReasonType.SKIP),
                Reason("1", "VEHICLE_ISSUE", "Đường cấm/Hẻm nhỏ", ReasonType.SKIP),
                Reason("1", "VEHICLE_FULL", "Xe đầy tải", ReasonType.SKIP),
                Reason("1", "VEHICLE_ISSUE", "Đường cấm/Hẻm nhỏ", ReasonType.SKIP),
                Reason("1", "VEHICLE_FULL", "Xe đầy tải", ReasonType.SKIP),
                Reason("1", "VEHICLE_ISSUE", "Đường cấm/Hẻm nhỏ", ReasonType.SKIP),
                Reason("1", "VEHICLE_FULL", "Xe đầy tải", ReasonType.SKIP),
                Reason("1", "VEHICLE_ISSUE", "Đường cấm/Hẻm nhỏ", ReasonType.SKIP),
                Reason("1", "VEHICLE_FULL", "Xe đầy tải", ReasonType.SKIP),
                Reason("1", "VEHICLE_ISSUE", "Đường cấm/Hẻm nhỏ", ReasonType.SKIP)
            )
        ),
        onClearEvent = {}
    )
}
