/*
 * Draws a 72dp square "add photo" tile with a light blue fill, a dashed blue rounded border and a
 * centered plus icon. Tapping it calls onAddImageClick, whose default does nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blueTransparent

@Composable
fun AddPhotoCard(onAddImageClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(blueTransparent)
            .drawBehind {
                // Width and dash lengths are raw pixels, not dp: dashes are 10px drawn and 10px
                // blank, starting at phase 0, so the look varies with screen density.
                val stroke = Stroke(
                    width = 8f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )
                // With no size given, the rectangle covers the whole tile and the stroke is
                // centered on its edge. The earlier clip therefore cuts off the outer half,
                // leaving about 4px visible.
                drawRoundRect(
                    color = blue,
                    cornerRadius = CornerRadius(8.dp.toPx()),
                    style = stroke
                )
            }
            .clickable { onAddImageClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the Box's TopStart alignment for this child. A null
        // contentDescription gives the icon no accessibility label.
        Image(
            modifier = Modifier.align(Alignment.Center),
            painter = painterResource(
                id = R.drawable.ic_plus
            ),
            contentDescription = null,
        )
    }
}
