/*
 * Fills a lazy list for a bottom sheet with one rectangular text button per action and a thick
 * divider after each, then one final item. Each click handler and the final item get the coroutine
 * scope, sheet state and dismiss callback so they can act on the sheet.
 */
package com.zalnotra.pickupservice.threepl.choice.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import kotlinx.coroutines.CoroutineScope

internal class MoreActionBottomSheetMoreActionsBottomSheetClosure1x1(
    private val actions: List<Pair<String, () -> Unit>>,
    private val scope: CoroutineScope,
    private val state: SheetState,
    private val onDismissClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Rows follow the order of actions, and a null key keys them by position; an empty list
        // adds only the final item.
        listScope.items(count = actions.size, key = null, contentType = { null }, itemContent = { index ->
            val (label, onClick) = actions[index]
            TextButton(
                onClick = MoreActionBottomSheetMoreActionsBottomSheetClosure1x1x1x1(onClick, scope, state, onDismissClick),
                shape = RectangleShape,
                content = MoreActionBottomSheetMoreActionsBottomSheetClosure1x1x1x2(label)
            )
            Divider(
                thickness = 4.dp,
                color = colorResource(R.color.background)
            )
        })
        // This item is added after every action row, so it stays last even when actions is empty.
        listScope.item(null, null, content = MoreActionBottomSheetMoreActionsBottomSheetClosure1x1x2(scope, state, onDismissClick))
    }
}
