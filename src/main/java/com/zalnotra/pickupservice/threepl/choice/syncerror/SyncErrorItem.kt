/*
 * One row of the sync errors list: the number and kind of the stored event (arrive, pickup, skip
 * or warehouse), when it happened, how often it was retried and the last error the server gave.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.failed
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draws one stored event as a white rounded card. index counts from zero but is shown from one, so
 * the item at position 0 reads "1.".
 */
@Composable
fun SyncErrorItem(index: Int, event: Event) {
    // Modifier order matters here. The first padding makes the outer gap around the card,
    // background paints the rounded card inside that gap, and the last padding insets the text
    // from the card's edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(color = white, shape = RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        // The type is shown by its name, unformatted. For example, index 2 gives "3. " followed by
        // that name.
        Text(
            text = "${index + 1}. ${event.type.name}",
            color = black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = robotoFontFamily
        )
        // Date reads event.time as epoch milliseconds, and the result is shown in the device's
        // default time zone. HH is the 24-hour clock, so 3 pm shows as 15. A new formatter is
        // built on every composition.
        Text(
            text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(event.time)),
            color = black,
            fontSize = 13.sp,
            fontFamily = robotoFontFamily
        )
        // The retry count fills the placeholder of a string resource, so its wording follows the
        // app language.
        Text(
            text = stringResource(R.string.choice_sync_retry_count, event.retry),
            color = black,
            fontSize = 13.sp,
            fontFamily = robotoFontFamily
        )
        // An empty or whitespace-only error adds no line, so such a card has three lines instead
        // of four.
        if (event.error.isNotBlank()) {
            Text(
                text = event.error,
                color = failed,
                fontSize = 13.sp,
                fontFamily = robotoFontFamily
            )
        }
    }
}
