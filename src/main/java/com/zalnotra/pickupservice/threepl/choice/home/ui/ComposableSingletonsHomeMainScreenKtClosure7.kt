package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

// Title of the notification permission dialog
internal val ComposableSingletonsHomeMainScreenKtClosure7: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.text_allow_notification),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = robotoFontFamily
    )
}
