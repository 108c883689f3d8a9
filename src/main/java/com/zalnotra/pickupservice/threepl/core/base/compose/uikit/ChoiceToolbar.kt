/*
 * Builds a screen toolbar on the container background with a black title taken from a string
 * resource. It has an optional back icon and a row of menu icon buttons, and hands all three to
 * Toolbar as slots. Whether a back handler is given decides both whether the back icon is drawn
 * and what a tap on it does.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.container
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

@Composable
fun ChoiceToolbar(
    @StringRes title: Int,
    navigationIcon: ImageVector = Icons.Rounded.KeyboardArrowLeft,
    navigationClick: (() -> Unit)? = null,
    menuOptions: List<SkylabToolbarMenuOption> = emptyList(),
) {
    // Toolbar always gets a non-null click lambda. When navigationClick is null, that lambda does
    // nothing, and no icon is drawn.
    Toolbar(
        toolbarColor = container,
        title = stringResource(id = title),
        titleColor = black,
        navigationIcon = {
            // The back icon is only shown when a click handler is given
            if (navigationClick != null) {
                Icon(
                    imageVector = navigationIcon,
                    contentDescription = "back button",
                    modifier = Modifier.size(24.dp),
                    tint = black
                )
            }
        },
        navigationClick = { navigationClick?.invoke() },
        optionMenuWithClickAction = {
            menuOptions.forEach { option ->
                IconButton(onClick = option.onClick) {
                    // Buttons follow the order of menuOptions, and an empty list leaves the
                    // actions slot blank. Each option's icon is a drawable resource ID, drawn
                    // white at 16dp with no content description.
                    Icon(
                        painter = painterResource(id = option.icon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = white
                    )
                }
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun ChoiceToolbarPreview() {
    // Passing an empty handler is what makes the preview show the back arrow.
    ChoiceToolbar(
        R.string.title_change_country_language,
        navigationClick = { }
    )
}
