/*
 * Asks, over a dimmed screen, whether the courier wants to drop the packages off at the warehouse
 * now. A card pinned to the bottom edge shows the warehouse picture, the question and two buttons:
 * Cancel calls onCancel and Go to warehouse calls onOk. Taps on the dimmed part are swallowed, and
 * neither button hides the card itself, so the caller stops composing it from its callbacks.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blackTransparent
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

/**
 * Both callbacks have defaults, which lets the preview below call it with no arguments.
 */
@Composable
fun WarehousePopupCard(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = WarehousePopupCardLambda1,
    onOk: () -> Unit = WarehousePopupCardLambda2,
) {
    // The caller's modifier comes after the full-size dim background and before the click handler,
    // so padding passed in insets the content but not the dimmed layer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(blackTransparent)
            .then(modifier)
            .clickable(onClick = WarehousePopupCardLambda3)
    ) {
        // Weight 1 takes all the height the card does not use, which pushes the card to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Only the top corners are rounded, because the card sits at the bottom of the column.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            colors = CardDefaults.cardColors(containerColor = white)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no content description, accessibility services skip the picture and rely on
                // the question text.
                Image(
                    painter = painterResource(id = R.drawable.ic_bottom_warehouse),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.choice_would_you_like_to_drop_off_the_packages_to_warehouse),
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = black,
                    fontSize = 16.sp,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Center
                )
                // Arrangement.End packs both buttons against the trailing edge, with onCancel's
                // button before onOk's.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = onCancel, content = ComposableSingletonsWarehousePopupCardKt.lambda_1)
                    TextButton(onClick = onOk, content = ComposableSingletonsWarehousePopupCardKt.lambda_2)
                }
            }
        }
    }
}

@Preview
@Composable
private fun WarehousePopupCardPreview() {
    // Wrapped in SkyLabTheme so the preview renders with the app theme around the card.
    SkyLabTheme {
        WarehousePopupCard()
    }
}
