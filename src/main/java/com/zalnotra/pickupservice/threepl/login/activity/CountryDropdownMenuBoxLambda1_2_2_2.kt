/*
 * Composable prefix that draws the selected country's flag as a 24 dp vector icon in front of the
 * name, inside the decoration box built by CountryDropdownMenuBoxLambda1_2_2. It reads the shared
 * selectedText state, so the flag changes along with the selection.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

internal class CountryDropdownMenuBoxLambda1_2_2_2 internal constructor(
  private val selectedText: MutableState<Country>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Uses the same skip rule as the name slot: changed masked with 0b1011 must equal 0b0010.
        if (composer.skipping && (changed and 0b1011 == 0b0010)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(120401701, changed, -1,
                    "com.zalnotra.pickupservice.threepl.login.activity.CountryDropdownMenuBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:346)")
            }
            // flag is a vector resource ID on Country. The 6 dp end padding lies inside the 24 dp
            // size, so it shrinks the drawing and leaves a gap before the name. Color.Unspecified
            // applies no tint, so the flag keeps its own colours.
            Icon(imageVector = ImageVector.vectorResource(selectedText.value.flag),
                contentDescription = "",
                modifier = Modifier.size(24.dp).padding(start=0.dp,top=0.dp,end=6.dp,bottom=0.dp,),
                tint = Color.Unspecified,)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
