/*
 * Draws the drawable resource as an icon with the given accessibility description; the id must
 * name a vector drawable for ImageVector.vectorResource to load it.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
fun ReEnteredPasswordVisibilityIcon(
        @DrawableRes image: Int,
        description: String) {
    Icon(
        imageVector = ImageVector.vectorResource(image),
        contentDescription = description
    )
}
