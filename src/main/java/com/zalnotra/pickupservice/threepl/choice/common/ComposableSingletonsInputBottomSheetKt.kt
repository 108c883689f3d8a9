/*
 * Holds three composable lambdas for the input bottom sheet: a left-pointing arrow icon, a Save
 * label and a block that draws InputBottomSheet. Because they are vals on an object, each lambda
 * is created once and the same instance is reused on every recomposition.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zalnotra.pickupservice.threepl.choice.R

object ComposableSingletonsInputBottomSheetKt {
    internal
    /**
     * A null contentDescription leaves this icon unlabeled for accessibility services.
     */
    val lambda_1: @Composable () -> Unit = {
        // Right arrow turned around to point left
        Icon(
            modifier = Modifier.scale(-1f, -1f),
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null
        )
    }

    internal
    /**
     * The RowScope receiver lets this serve as a Row-scoped content slot.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.choice_save),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Normal
        )
    }

    internal
    /**
     * InputBottomSheet is called with no arguments and relies on its defaults.
     */
    val lambda_3: @Composable () -> Unit = {
        InputBottomSheet()
    }
}
