/*
 * Shows photo proofs as a horizontally scrollable row: each proof URL becomes a RemovePhotoCard,
 * followed by one AddPhotoCard while fewer than maxSlot proofs exist. Taps are only forwarded, so
 * the caller must pass the updated list back in for the row to change.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PhotoProofCard(
    modifier: Modifier = Modifier,
    maxSlot: Int = 1,
    proofs: List<String> = listOf(),
    onAddClick: () -> Unit = {},
    onRemoveClick: (item: String) -> Unit = {},
) {
    // One slot per image plus one for the add card, capped at maxSlot
    val numLoops = if (proofs.size + 1 < maxSlot) proofs.size + 1 else maxSlot
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // E.g. 2 proofs with maxSlot 3 give remove cards in slots 0-1 and the add card in slot 2;
        // 3 proofs leave no add card; proofs past maxSlot are not drawn, and maxSlot 0 or less
        // draws nothing.
        for (i in 0 until numLoops) {
            val imageUrl = proofs.getOrNull(i)
            // Null occurs only at index proofs.size, so there is at most one add card and it is
            // always last.
            if (imageUrl == null) {
                AddPhotoCard(onAddImageClick = onAddClick)
            } else {
                RemovePhotoCard(imageUrl = imageUrl, onRemoveImageClick = onRemoveClick)
            }
        }
    }
}

@Preview
@Composable
private fun PhotoProofCardPreview() {
    PhotoProofCard(
        maxSlot = 3,
        proofs = listOf(""),
    )
}
