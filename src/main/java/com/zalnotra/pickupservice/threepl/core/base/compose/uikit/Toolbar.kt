/*
 * Draws a Material 3 center-aligned top app bar with a caller-supplied title, colors and action
 * slot, wrapping the navigation icon in a clickable button.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    toolbarColor: Color = blue,
    title: String,
    titleColor: Color = white,
    titleFontSize: TextUnit = 18.sp,
    navigationIcon: @Composable () -> Unit,
    navigationClick: () -> Unit,
    optionMenuWithClickAction: @Composable (RowScope.() -> Unit) = {},
) {
    // Only the container color is overridden; other bar colors keep their TopAppBarDefaults
    // values.
    val topAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = toolbarColor,
        )
    // Clicking the IconButton calls navigationClick, so the icon content needs no click handling
    // of its own. The default empty actions lambda leaves the action area blank.
    CenterAlignedTopAppBar(
        title = { Text(text = title, color = titleColor, fontSize = titleFontSize) },
        navigationIcon = { IconButton(onClick = { navigationClick() }) { navigationIcon() } },
        actions = optionMenuWithClickAction,
        colors = topAppBarColors,
    )
}
