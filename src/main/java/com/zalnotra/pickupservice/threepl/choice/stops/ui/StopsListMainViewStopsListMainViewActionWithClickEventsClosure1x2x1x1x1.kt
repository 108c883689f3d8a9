/*
 * Click action that opens the send-text flow through Navigator for whichever stop is held in
 * selectedStop.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalnotra.pickupservice.threepl.choice.util.goToSendText
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

internal class StopsListMainViewStopsListMainViewActionWithClickEventsClosure1x2x1x1x1(
    private val context: Context,
    private val selectedStop: MutableState<Stop?>
) : Function0<Unit> {
    override fun invoke() {
        // The state is read when clicked, not when built; with no selected stop or no phone
        // number, an empty string is passed.
        Navigator.goToSendText(
            context,
            selectedStop
                .value
                ?.phoneNumber
                ?: ""
        )
    }
}
