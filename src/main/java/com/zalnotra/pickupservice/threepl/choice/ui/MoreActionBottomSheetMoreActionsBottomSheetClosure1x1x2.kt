/*
 * Builds a list item with a Cancel button that closes the sheet without running any action. It
 * follows the same hide-then-dismiss order as the action rows.
 */
package com.zalnotra.pickupservice.threepl.choice.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun MoreActionBottomSheetMoreActionsBottomSheetClosure1x1x2(
    scope: CoroutineScope,
    state: SheetState,
    onDismissClick: () -> Unit
): @Composable LazyItemScope.() -> Unit =
    {
        TextButton(
            onClick = {
                scope.launch {
                    // hide() suspends until the sheet animation ends, so dismissal normally comes
                    // only after the sheet is out of view.
                    state.hide()
                }.invokeOnCompletion {
                    // This also runs if the hide job is cancelled.
                    onDismissClick()
                }
            }, shape = RectangleShape
        ) {
            // The label is fixed at 13 sp, while the action labels set no size of their own.
            Text(
                "Cancel",
                color = black,
                fontFamily = robotoFontFamily,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
