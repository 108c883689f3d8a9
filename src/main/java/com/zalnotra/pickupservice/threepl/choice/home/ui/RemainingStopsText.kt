/*
 * Draws the number of remaining stops as a single text row inside a lazy list.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

internal class RemainingStopsText(
    private val stops: List<StopDetails>
) {
    /**
     * The scope parameter only lets this fit as lazy item content and is never used.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The count is stops.size formatted into the text_remaining_stops_with_count resource. The
        // list is not filtered, so every entry passed in is counted, and an empty list shows 0.
        Text(
            text = stringResource(R.string.text_remaining_stops_with_count, stops.size),
            color = black,
            fontSize = 16.sp,
            fontFamily = robotoFontFamily,
            fontWeight = FontWeight.Medium
        )
    }
}
