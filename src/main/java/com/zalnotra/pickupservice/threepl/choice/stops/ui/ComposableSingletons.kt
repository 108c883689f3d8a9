/*
 * Keeps one shared composable lambda that draws the back drawable as a 24dp icon. It has no
 * content description, so accessibility services treat it as decorative. The object holds a single
 * instance that is reused rather than rebuilt.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$StopsListMainViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
