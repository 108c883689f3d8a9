package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.gray85
import com.zalnotra.pickupservice.threepl.login.R

internal val changePasswordLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.text_hint_new_password),
        color = gray85,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val changePasswordLambda2: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.text_hint_re_enter_new_password),
        color = gray85,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val changePasswordLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.text_change_password)
    )
}
