/*
 * Renders a pickup summary screen from a PickupSummaryUiState and reports every user action
 * through callbacks, keeping no state of its own. PickupSummaryScreen stacks a toolbar over the
 * scrollable MainContent, places BottomContent over the bottom edge, and adds the warehouse popup
 * and loading dialog on top when their flags are set. MainContent shows the collected count, the
 * proof photo slots and the reason row, while BottomContent holds the OK button gated by
 * isOkEnabled. Data moves one way: the caller supplies a new state, and the screen only redraws
 * it. When isCompleted turns true, a launched effect leaves the screen for home.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.common.PhotoProofCard
import com.zalnotra.pickupservice.threepl.choice.common.WarehousePopupCard
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.dividerColor
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.LoadingProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.compose.utils.debounceClick
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import kotlin.collections.listOf

/**
 * Every callback defaults to an empty lambda, so callers such as the preview can pass only
 * uiState, and any action they leave out does nothing.
 */
@Composable
fun PickupSummaryScreen(
    uiState: PickupSummaryUiState,
    onOkClick: () -> Unit = {},
    navigationClick: () -> Unit = {},
    onAddImageClick: () -> Unit = {},
    onRemoveImageClick: (String) -> Unit = {},
    onGoToWarehouseClick: () -> Unit = {},
    onCancelGoToWarehouseClick: () -> Unit = {},
    gotoReasons: () -> Unit = {},
) {
    val context = LocalContext.current
    // Keying the effect on isCompleted restarts it only when that value changes, so the navigation
    // runs once per change rather than on every recomposition. A change from false to true
    // navigates. A state that is already true on first composition navigates at once. A change
    // back to false restarts the effect but does nothing.
    LaunchedEffect(uiState.isCompleted) {
        if (uiState.isCompleted) Navigator.gotoHome(context)
    }

    SkyLabTheme {
        Box(
            modifier = Modifier
                .background(container)
                .fillMaxSize()
        ) {
            // This column fills the Box with the toolbar and the scrolling content. The bottom
            // column is declared after it, so it is drawn over this content and does not push it
            // up.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                ChoiceToolbar(
                    title = R.string.title_summary,
                    navigationClick = navigationClick
                )

                MainContent(
                    state = uiState,
                    onAddImageClick = onAddImageClick,
                    onRemoveImageClick = onRemoveImageClick,
                    onInputReasonClick = { gotoReasons() }
                )
            }

            // Aligning this column to BottomCenter inside the full-size Box pins the OK button to
            // the bottom of the screen whatever the scroll position.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top
            ) {

                BottomContent(uiState, onOkClick)
            }

            // Box draws later children above earlier ones, so the popup covers both columns, and
            // the loading dialog declared after it covers the popup as well.
            if (uiState.isWarehousePopup) {
                WarehousePopupCard(
                    onCancel = onCancelGoToWarehouseClick,
                    onOk = onGoToWarehouseClick
                )
            }

            if (uiState.isLoading) {
                // The dismiss callback is empty, so the dialog goes away only when the state sets
                // isLoading back to false.
                LoadingProgressDialog(onDismiss = {})
            }
        }
    }
}

@Composable
private fun BottomContent(
    state: PickupSummaryUiState,
    onOkClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White, // Changes the background color
        ),
    ) {
        // The button reads enabled straight from state.isOkEnabled, so this screen never decides
        // when OK can be pressed. The caller's state controls it.
        Button(
            onClick = { onOkClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = state.isOkEnabled,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = blue,
                contentColor = white
            ),
        ) {
            Text(text = stringResource(id = R.string.text_ok))
        }
    }
}

@Composable
private fun MainContent(
    state: PickupSummaryUiState,
    onAddImageClick: () -> Unit,
    onRemoveImageClick: (String) -> Unit,
    onInputReasonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White, // Changes the background color
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {

            Image(
                modifier = Modifier
                    .size(128.dp)
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.ic_abstraction),
                contentDescription = null,
            )
            // The count is shown as plain text through toString with no formatting, so for example
            // a count of 20 appears as "20".
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = state.collectedCount.toString() ,
                textAlign = TextAlign.Center,
                color = blue,
                style = MaterialTheme.typography.displaySmall
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.packages_are_collected),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // This card has no top padding because the first card's 16dp padding already spaces them.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White, // Changes the background color
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The asterisk is a literal string drawn in red ahead of the record_proof label
                // rather than a string resource.
                Text(
                    text = "*",
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    color = Color.Red,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    text = stringResource(id = R.string.record_proof),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The photo card gets the slot limit and the current proofs from state. Its remove
            // callback passes a String through unchanged to onRemoveImageClick, so the caller must
            // match that string against its own proof list.
            PhotoProofCard(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                maxSlot = state.maxSlot,
                proofs = state.proofs,
                onAddClick = onAddImageClick,
                onRemoveClick = onRemoveImageClick,
            )
            Divider(
                color = dividerColor,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The whole row, label and arrow together, is the click target, and clicks go through
            // debounceClick and not a plain clickable.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .debounceClick(onClick = { onInputReasonClick() }),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1F) lets the label take all the width the arrow leaves, so the arrow
                // stays at the right edge.
                Text(
                    modifier = Modifier.weight(1F),
                    text = stringResource(id = R.string.input_reason_for_uncollected_packages),
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.titleMedium
                )
                Image(
                    modifier = Modifier.height(20.dp),
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                )
            }
            // A null reason skips both the 4dp spacer and the name, so the row is followed
            // directly by the closing 16dp spacer. A non-null reason shows only its name field.
            state.reason?.let { reason ->
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = reason.name,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        // This fixed 100dp gap at the end of the scroll content lets the last card scroll clear of
        // the bottom button, which is overlaid and not laid out below the list.
        Spacer(modifier = Modifier.height(100.dp))
    }
}

// ================ PREVIEW ================
@Preview
@Composable
private fun PickupSummaryScreenPreview() {
    // The state is built from positional arguments, so they must follow the constructor's
    // parameter order. The non-null Reason makes the preview draw the reason name line.
    PickupSummaryScreen(
        uiState = PickupSummaryUiState(
            false,
            20,
            false,
            listOf(""),
            3,
            false,
            false,
            Reason(
                id = "id",
                code = "code",
                name = "Reason name",
                type = ReasonType.PICKUP,
            ),
            "",
        )
    )
}
