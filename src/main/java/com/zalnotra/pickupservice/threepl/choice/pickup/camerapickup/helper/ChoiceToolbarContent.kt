/*
 * Draws the screen toolbar with a fixed title string resource and passes the stored navigation
 * handler unchanged to ChoiceToolbar.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import androidx.compose.runtime.Composable

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar

class ChoiceToolbarContent(private val navigationClick: () -> Unit) {
    /**
     * Because this is an invoke operator, callers draw the toolbar by calling the instance like a
     * composable function, for example content().
     */
    @Composable
    operator fun invoke() {
        ChoiceToolbar(
            title = R.string.choice_scan_main_device,
            navigationClick = navigationClick
        )
    }
}
