package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily

// Label of the OK button
internal val ComposableSingletonsHomeMainScreenKtClosure5: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.text_ok),
        color = blue,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = robotoFontFamily
    )
}
