/*
 * Previews the change-password screen inside the app theme, with callbacks that do nothing.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.io.IOException

@Composable
@Preview(showBackground = true)
@LightPreview
private fun ResetPasswordScreenPreview() {
    PickupMobileAppTheme {
        ChangePasswordScreen(
            state = ResetPasswordState.initialState.copy(throwable = IOException()),
            onSubmitClicked = { _, _ -> },
            onAcknowledgeErrorClicked = {}
        )
    }
}
