/*
 * Composable prefix that draws the selected country's flag as a 24 dp vector icon in front of the
 * name, inside the decoration box built by CountryDropdownMenuBoxLambda1_2_2. It reads the shared
 * selectedText state, so the flag changes along with the selection.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

internal class CountryDropdownMenuBoxLambda1_2_2_2 internal constructor(
  private val selectedText: MutableState<Country>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // flag is a vector resource ID on Country. The 6 dp end padding lies inside the 24 dp
        // size, so it shrinks the drawing and leaves a gap before the name. Color.Unspecified
        // applies no tint, so the flag keeps its own colours.
        Icon(imageVector = ImageVector.vectorResource(selectedText.value.flag),
            contentDescription = "",
            modifier = Modifier.size(24.dp).padding(start=0.dp,top=0.dp,end=6.dp,bottom=0.dp,),
            tint = Color.Unspecified,)
    }
}
