/*
 * Builds a photo-proof block as column content. It shows a header row with a red asterisk and the
 * proof title, then the proof card bound to the state's slots and images. A divider follows, then
 * a line showing the maximum slot count.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.common.PhotoProofCard
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsState
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.dividerColor

import kotlin.Unit

/**
 * Returns a composable lambda instead of drawing directly, so it must run inside a ColumnScope,
 * such as a Column body. The state and both callbacks are captured, and state.maxSlot and
 * state.proofs are read each time the lambda runs. Add and remove image clicks are handed to
 * PhotoProofCard unchanged.
 */
internal fun ReasonsScreenReasonsWithPhotoScreenClosure10x1x2x1(
    state: ReasonsState,
    onAddImageClick: () -> Unit,
    onRemoveImageClick: (String) -> Unit
): @Composable ColumnScope.() -> Unit =
    {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The red asterisk before the title commonly marks a required field.
            Text(
                text = "*",
                style = MaterialTheme.typography.titleMedium,
                color = Color.Red,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            // The horizontal padding leaves an 8 dp gap between the asterisk and the title text.
            Text(
                text = androidx.compose.ui.res.stringResource(
                    R.string.record_proof
                ),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
        PhotoProofCard(
            Modifier.padding(horizontal = 16.dp),
            state.maxSlot,
            state.proofs,
            onAddImageClick,
            onRemoveImageClick
        )
        Divider(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp), color = dividerColor)
        Spacer(Modifier.height(16.dp))
        Text(
            text = "Max: ${state.maxSlot}",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(Modifier.height(16.dp))
    }
