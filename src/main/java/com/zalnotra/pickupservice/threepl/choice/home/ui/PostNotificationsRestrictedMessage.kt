/*
 * Renders one Compose Text that shows a dialog message string resource, using the app's shared
 * Roboto font family at normal weight and 16sp.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

@Composable
fun PostNotificationsRestrictedMessage() {
    // No modifier or color is passed, so the caller sets layout and the Material theme supplies
    // the text color.
    Text(
        text = stringResource(id = R.string.text_dialog_message_post_notifications_permission_restricted),
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
}
