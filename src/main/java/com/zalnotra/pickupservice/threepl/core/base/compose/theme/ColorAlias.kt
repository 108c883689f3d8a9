package com.zalnotra.pickupservice.threepl.core.base.compose.theme

// The same colours under the capitalised names some screens import.
val White = white
val Black = black
val Grey84 = grey84
val DividerColor = dividerColor
