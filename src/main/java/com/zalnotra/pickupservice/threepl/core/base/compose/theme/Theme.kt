/*
 * Wraps content in MaterialTheme with a light colour scheme built from the palette. Its typography
 * puts Roboto on five text styles and keeps the default sizes and weights.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not set here, such as tertiary, keep the defaults of lightColorScheme.
 */
private val SkyLabColorScheme = lightColorScheme(
    primary = blue,
    onPrimary = white,
    secondary = teal,
    background = white,
    onBackground = black,
    surface = white,
    onSurface = black,
    error = error,
)

private val defaultTypography = Typography()

/**
 * Each listed style is the default copied with only the font family changed. Styles left out, such
 * as the headline styles, keep the default family.
 */
private val SkyLabTypography = Typography(
    titleLarge = defaultTypography.titleLarge.copy(fontFamily = robotoFontFamily),
    titleMedium = defaultTypography.titleMedium.copy(fontFamily = robotoFontFamily),
    bodyLarge = defaultTypography.bodyLarge.copy(fontFamily = robotoFontFamily),
    bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = robotoFontFamily),
    labelLarge = defaultTypography.labelLarge.copy(fontFamily = robotoFontFamily),
)

@Composable
fun SkyLabTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = SkyLabColorScheme,
        typography = SkyLabTypography,
        content = content,
    )
}
