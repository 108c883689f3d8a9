/*
 * One font family built from two bundled Roboto files, Normal and Bold. A text asking for another
 * weight, such as Medium, gets one of these two files.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.zalnotra.pickupservice.threepl.core.base.R

val robotoFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_bold, FontWeight.Bold),
)
