/*
 * Keeps one shared piece of row content that draws the dialog's OK label. The label comes from
 * text_ok and is drawn in blue Roboto at 18sp, medium weight.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

/**
 * The lambda is built once as a property of this object, so every use shares the same instance.
 * Its RowScope receiver means it can only fill row-shaped slots, such as a button's content.
 */
@Suppress("FunctionName", "RedundantVisibilityModifier")
object ComposableSingletonsErrorDialog {
    // Label of the dialog's OK button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_ok),
            color = blue,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = robotoFontFamily
        )
    }
}
