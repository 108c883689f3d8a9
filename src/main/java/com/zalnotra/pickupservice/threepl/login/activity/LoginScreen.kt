package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.gray85

internal val loginLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.phone_or_email),
        color = gray85,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val loginLambda2: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.password),
        color = gray85,
        style = MaterialTheme.typography.bodyMedium
    )
}
internal val loginLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.login)
    )
}
internal val loginLambda4: @Composable RowScope.() -> Unit = {
    Text(
        text = "Companion mode"
    )
}
