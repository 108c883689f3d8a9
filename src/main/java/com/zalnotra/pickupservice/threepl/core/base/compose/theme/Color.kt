/*
 * App palette as ARGB hex, where the top byte is alpha and FF means opaque.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.theme

import androidx.compose.ui.graphics.Color

val blue = Color(0xFF1A71FF)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF26282B)
val container = Color(0xFFF5F6F8)
val grey30 = Color(0xFFB0B3B8)
val grey50 = Color(0xFF7D8085)
val grey84 = Color(0xFF595F6D)
val gray85 = Color(0xFFD9D9D9)
val gray86 = Color(0xFFDBDBDB)
val dividerColor = Color(0xFFE5E7EB)
val warning = Color(0xFFFF9800)
/**
 * Alpha CC is 204 of 255, about 80% opaque black.
 */
val toastDialogBackground = Color(0xCC000000)
val teal = Color(0xFF009688)
val success = Color(0xFF18A058)
val failed = Color(0xFFE53935)
val error = Color(0xFFD32F2F)
/**
 * Alpha 1A is 26 of 255, so this is blue at about 10%.
 */
val blueTransparent = Color(0x1A1A71FF)
val blackTransparent = Color(0x66000000)
