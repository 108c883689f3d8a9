/*
 * Compose UI for the connected state. ConnectedView shows a heading, a scrolling list of the
 * connected clients' names and a waiting message, stacked top to bottom. LoadingAnimation draws
 * three dots whose alpha pulses between an initial value and full opacity, each starting a little
 * after the previous one. The two composables share no state, and ConnectedView does not call
 * LoadingAnimation.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme

import kotlinx.coroutines.delay

@Composable
fun ConnectedView(
    clients: List<Client>
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text("Ready! Connected to:")

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(8.dp)
        ) {
            // Each client becomes one bold line, in list order. An empty list leaves only the
            // heading and the waiting text, and a repeated client appears once per entry.
            items(clients) {
                Text(
                    text = it.name,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(text = "Waiting for main device to start scan...")
        }
    }
}

/**
 * With the defaults, each dot fades from 0.3 to 1 and back over 400 ms in each direction.
 */
@Composable
fun LoadingAnimation(
    circleColor: Color = MaterialTheme.colorScheme.secondary,
    circleSize: Dp = 4.dp,
    animationDelay: Long = 400,
    initialAlpha: Float = 0.3f,
) {

    // 3 circles
    val circles = listOf(
        remember { Animatable(initialValue = initialAlpha) },
        remember { Animatable(initialValue = initialAlpha) },
        remember { Animatable(initialValue = initialAlpha) }
    )

    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        circles.forEachIndexed { index, animatable ->
            // Stagger each circle's start so they pulse one after another
            LaunchedEffect(Unit) {
                // Long integer division spreads the starts across one animationDelay. With 400 ms
                // and three dots, 400 / 3 = 133, so the offsets are 0, 133 and 266 ms.
                delay(animationDelay / circles.size * index)
                // An infinite repeatable animation never completes, so this call suspends until
                // the effect leaves composition. Reverse mode swings the value up to 1 and back to
                // its start.
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = animationDelay.toInt()),
                        repeatMode = RepeatMode.Reverse
                    )
                )
            }
            // Gaps go only between dots, so three dots get two fixed 4 dp gaps whatever circleSize
            // is.
            if (index != 0) {
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Reading animatable.value here makes the dot recompose with the new alpha on each
            // animation frame.
            Box(
                modifier = Modifier
                    .size(circleSize)
                    .clip(CircleShape)
                    .background(circleColor.copy(alpha = animatable.value)),
                contentAlignment = Alignment.TopStart
            ){}
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ConnectedView_Preview() {
    SkyLabTheme {
    }
}
