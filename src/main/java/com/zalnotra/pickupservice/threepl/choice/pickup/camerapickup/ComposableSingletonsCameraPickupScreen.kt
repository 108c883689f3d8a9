package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

object `ComposableSingletons$CameraPickupScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable () -> Unit = {
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Rounded.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = white
            )
    }

    internal val lambda_3: @Composable () -> Unit = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_bluetooth),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = white
            )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.choice_finish_collecting),
                style = MaterialTheme.typography.titleMedium
            )
    }
}
