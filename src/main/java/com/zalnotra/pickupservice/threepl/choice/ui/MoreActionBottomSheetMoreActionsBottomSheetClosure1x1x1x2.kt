/*
 * Builds the label content for a single action row.
 */
package com.zalnotra.pickupservice.threepl.choice.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

/**
 * Returns a RowScope lambda so it can go wherever a Row-scoped content slot is expected.
 * fillMaxWidth is what lets TextAlign.Center centre the label across the whole row instead of only
 * within its own text width. The 8 dp vertical padding sets the row's tap height.
 */
internal fun MoreActionBottomSheetMoreActionsBottomSheetClosure1x1x1x2(actionName: String): @Composable RowScope.() -> Unit =
    {
        Text(
            actionName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 8.dp),
            color = black,
            fontWeight = FontWeight.Medium,
            fontFamily = robotoFontFamily,
            textAlign = TextAlign.Center
        )
    }
