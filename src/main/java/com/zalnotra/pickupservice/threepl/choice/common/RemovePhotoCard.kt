/*
 * Draws one proof photo in a 72dp rounded square, loaded by Coil with a crossfade and cropped to
 * fill, with two icons stacked at its top-end corner. Only the lower icon is clickable, and it
 * hands the same URL back so the caller can pick which proof to drop.
 */
package com.zalnotra.pickupservice.threepl.choice.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnotra.pickupservice.threepl.choice.R

@Composable
fun RemovePhotoCard(
    imageUrl: String = "",
    onRemoveImageClick: (item: String) -> Unit = {},
) {
    // Clipping the Box rounds the photo's corners; children draw in order, so the icons paint over
    // the photo.
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(RoundedCornerShape(8.dp)),
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        Image(
            painter = painterResource(id = R.drawable.ic_discard),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable { onRemoveImageClick(imageUrl) },
        )
        // Drawn last with a 4dp inset, it sits over the discard icon and has no click handler of
        // its own.
        Image(
            painter = painterResource(id = R.drawable.ic_discard_x),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.TopEnd),
        )
    }
}
