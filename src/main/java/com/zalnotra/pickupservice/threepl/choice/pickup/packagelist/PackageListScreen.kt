/*
 * Shows the packages of one pickup stop, or of an already submitted batch, as a searchable list
 * with three tabs. The view model's state flow is collected into Compose state, and the search
 * text and selected tab are kept locally. Both are handed to packageListItems, which fills the
 * lazy list. Loading is started once when the screen enters composition. Afterwards the loading
 * flag and the current uiEvent decide which overlay dialog appears. Closing a dialog calls
 * clearUIEvent on the view model.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListEvent
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel
import com.zalnotra.pickupservice.threepl.choice.ui.FailedToastDialog
import com.zalnotra.pickupservice.threepl.choice.ui.SuccessToastDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabTextField

/**
 * Each index must match the position of its Tab inside the TabRow, because TabRow selects by
 * position. If the tabs are reordered, these values must change with them, since the same numbers
 * are also passed to packageListItems.
 */
private const val TAB_ALL = 0
private const val TAB_COLLECTED = 1
private const val TAB_UNCOLLECTED = 2

@Composable
fun PackageListScreen(
    viewModel: PackageListViewModel,
    stopId: String,
    submittedBatchId: String?,
    showActions: Boolean,
    navigateBack: () -> Unit,
) {
    // Every emission of the view model's state recomposes the screen. The package count, the list,
    // the loading dialog and the event dialogs all read this one snapshot.
    val state by viewModel.state.collectAsState()
    // Plain remember keeps the search text and tab only while this composable stays in
    // composition. They are not saved across activity recreation.
    var searchText by remember { mutableStateOf("") }
    var tabIndex by remember { mutableStateOf(TAB_ALL) }

    // Load the submitted batch when one is given, otherwise the packages of the stop
    LaunchedEffect(Unit) {
        // isNullOrBlank treats null, an empty string and whitespace alike. A submittedBatchId of "
        // " therefore loads the stop's packages rather than a batch.
        if (submittedBatchId.isNullOrBlank()) {
            viewModel.loadPackages(stopId)
        } else {
            viewModel.loadCompletePackages(submittedBatchId)
        }
    }
    Scaffold(topBar = {
        ChoiceToolbar(
            title = R.string.choice_package_list,
            navigationClick = navigateBack
        )
    }) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each keystroke updates searchText, which recomposes the list below with the new
            // query.
            SkylabTextField(
                modifier = Modifier.fillMaxWidth(),
                placeHolder = R.string.choice_search_parcel_number,
                value = searchText,
                onValueChange = { searchText = it },
                leadingIcon = Icons.Rounded.Search
            )

            // The count is passed twice: once to pick the plural form and once as the format
            // argument. With 1 tracking number the singular form is used; with 3 the plural form
            // shows 3. The count covers all of state.parcels, whatever the search or tab.
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = pluralStringResource(
                    R.plurals.choice_totally_packages,
                    state.parcels.size,
                    state.parcels.size
                ), fontSize = 20.sp, fontWeight = FontWeight.Bold
            )

            TabRow(selectedTabIndex = tabIndex) {
                Tab(text = { Text(stringResource(R.string.all)) },
                    selected = tabIndex == TAB_ALL,
                    onClick = { tabIndex = TAB_ALL })
                Tab(text = { Text(stringResource(R.string.choice_collected)) },
                    selected = tabIndex == TAB_COLLECTED,
                    onClick = { tabIndex = TAB_COLLECTED })
                Tab(text = { Text(stringResource(R.string.choice_uncollected)) },
                    selected = tabIndex == TAB_UNCOLLECTED,
                    onClick = { tabIndex = TAB_UNCOLLECTED })
            }

            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(white)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // packageListItems receives the LazyListScope explicitly, together with the full
                // state, the current query, the tab index, the showActions flag, the view model
                // and stopId. A change to any of these recomposes the list contents.
                LazyColumn {
                    packageListItems(
                        this@LazyColumn,
                        state,
                        searchText,
                        tabIndex,
                        showActions,
                        viewModel,
                        stopId
                    )
                }
            }
        }

        // This is placed after the Column in the Scaffold content, so it is drawn on top of the
        // list while loading is in progress.
        if (state.loading) {
            LoadingProgressDialog()
        }

        // Only one event is shown at a time, because uiEvent holds a single value. Each dialog
        // stays up as long as its event remains in the state. Its dismiss callback calls
        // clearUIEvent, and any value not matched here shows nothing.
        when (val uiEvent = state.event) {
            is PackageListEvent.CollectFailed -> {
                // A null error message is replaced with an empty string, so the format argument
                // always receives text.
                FailedToastDialog(
                    message = stringResource(
                        R.string.choice_collect_parcel_failed_error,
                        uiEvent.trackingNumber,
                        uiEvent.error.message ?: ""
                    )
                ) {
                    viewModel.clearUIEvent()
                }
            }

            is PackageListEvent.CollectSuccess -> {
                SuccessToastDialog(
                    message = stringResource(
                        R.string.choice_parcel_successfully_picked_up,
                        uiEvent.trackingNumber
                    )
                ) {
                    viewModel.clearUIEvent()
                }
            }

            is PackageListEvent.LoadFailed -> {
                // A load failure carries no tracking number, so only the error text fills the
                // message.
                FailedToastDialog(
                    message = stringResource(
                        R.string.choice_load_package_list_failed_error,
                        uiEvent.error.message ?: ""
                    )
                ) {
                    viewModel.clearUIEvent()
                }
            }

            is PackageListEvent.UncollectFailed -> {
                FailedToastDialog(
                    message = stringResource(
                        R.string.choice_uncollect_parcel_failed_error,
                        uiEvent.trackingNumber,
                        uiEvent.error.message ?: ""
                    )
                ) {
                    viewModel.clearUIEvent()
                }
            }

            is PackageListEvent.UncollectSuccess -> {
                // Success dialogs format only the tracking number, with no error part.
                SuccessToastDialog(
                    message = stringResource(
                        R.string.choice_parcel_successfully_uncollect,
                        uiEvent.trackingNumber
                    )
                ) {
                    viewModel.clearUIEvent()
                }
            }

            else -> {}
        }
    }

}
