/*
 * Shows a modal bottom sheet that lists labelled actions, with a preview holding one no-op entry.
 * Each action pairs a label with a callback. The list content is built from the actions, a
 * remembered coroutine scope and the sheet state, so a tap can animate the sheet closed before
 * onDismiss is called.
 */
package com.zalnotra.pickupservice.threepl.choice.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

@Preview
@Composable
fun StopDetailsBottomSheetPreview() {
    SkyLabTheme {
        MoreActionsBottomSheet(
            actions = mutableListOf(
                "test" to {}
            ),
            onDismiss = { },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreActionsBottomSheet(
    actions: List<Pair<String, () -> Unit>>,
    onDismiss: () -> Unit
) {
    // This scope is tied to the composition, so a hide animation launched from a list item is
    // cancelled if the sheet leaves the composition.
    val scope = rememberCoroutineScope()
    val state = rememberModalBottomSheetState(

    )
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        containerColor = white
    ) {
        // The scope, sheet state and dismiss callback go to the content builder along with the
        // actions.
        LazyColumn(
            content = MoreActionBottomSheetMoreActionsBottomSheetClosure1x1(actions, scope, state, onDismiss)
        )
    }
}
