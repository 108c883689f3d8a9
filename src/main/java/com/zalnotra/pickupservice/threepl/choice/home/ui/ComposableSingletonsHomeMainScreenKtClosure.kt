package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

// Home page title
internal val ComposableSingletonsHomeMainScreenKtClosure: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.home_page_title),
        color = blue,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = robotoFontFamily
    )
}
