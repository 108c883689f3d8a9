/*
 * Builds the photo proof section of the warehouse proof screen as Compose content for a column
 * scope, reading only maxSlot and proofs from the held UI state. Both click callbacks are passed
 * unchanged into PhotoProofCard, so this class decides nothing about adding or removing photos.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.common.PhotoProofCard
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.DividerColor

// Content of the photo proof card: title row, photo slots and a bottom divider.
internal class WarehouseProofScreenWarehouseScreenClosure5x1x1x1(
    private val uiState: WarehouseProofUiState,
    private val onAddImageClick: () -> Unit,
    private val onRemoveImageClick: (String) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Children are emitted in this order, so the column stacks the title, the card and the
        // divider from top to bottom.
        Row(
            modifier = Modifier
                .padding(all = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.choice_photo_proof),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Arguments are positional, so reordering PhotoProofCard's parameters breaks this call;
        // uiState is fixed at construction, so new state needs a new instance.
        PhotoProofCard(
            Modifier
                .padding(horizontal = 16.dp),
            uiState.maxSlot,
            uiState.proofs,
            onAddImageClick,
            onRemoveImageClick,
        )
        // Both paddings apply: 16dp on the left and right, plus 16dp above to separate the divider
        // from the card.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(
                    top = 16.dp,
                ),
            color = DividerColor,
        )
    }
}
