package com.zalnotra.pickupservice.threepl.core.base.update

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T4Text
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T5Text
import com.zalnotra.pickupservice.threepl.core.base.compose.widget.T6Text

/**
 * The forced-update notice: it cannot be dismissed, and its only button runs [onUpdate] (the Play
 * Store page when [isGooglePlayAvailable], else the store's web page, as the caller decides).
 */
@Composable
fun VersionUpdateDialog(
    latestVersion: String,
    isGooglePlayAvailable: Boolean,
    onUpdate: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {},
        title = { T5Text(text = stringResource(R.string.find_new_version)) },
        text = {
            T6Text(
                text = stringResource(R.string.please_update_app_to_latest) + " " + latestVersion,
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Start,
            )
        },
        confirmButton = {
            TextButton(onClick = onUpdate) {
                T4Text(text = stringResource(R.string.update))
            }
        },
    )
}
