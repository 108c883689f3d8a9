/*
 * Settings for dialog content: a height cap and a top padding. classic is the shared preset, at
 * 400 dp and 16 dp.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * heightIn comes before verticalScroll, so the scroll area is bounded by the cap. The padding
 * comes after it, so the padding scrolls with the content. With classic, content taller than 400
 * dp scrolls.
 */
class DialogImpl(private val maxContentHeight: Dp, private val contentPadding: Dp) {

    /** Caps the dialog's content height and lets it scroll when it runs over. */
    fun scrollOnOverflow(scrollState: ScrollState): Modifier =
        Modifier
            .heightIn(max = maxContentHeight)
            .verticalScroll(scrollState)
            .padding(top = contentPadding)

    companion object {
        val classic = DialogImpl(maxContentHeight = 400.dp, contentPadding = 16.dp)
    }
}
