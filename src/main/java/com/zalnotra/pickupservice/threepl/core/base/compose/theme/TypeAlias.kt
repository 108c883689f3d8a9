package com.zalnotra.pickupservice.threepl.core.base.compose.theme

// The same family under the capitalised name SkylabOutlinedButton imports.
val RobotoFontFamily = robotoFontFamily
