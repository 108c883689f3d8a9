/*
 * Opens the reasons screen with ReasonType.SKIP for the selected stop, reading selectedStop only
 * when clicked.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.zalnotra.pickupservice.threepl.choice.util.goToReasons
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

class GoToSkipReasonsAction(
    private val context: Context,
    private val selectedStop: MutableState<Stop?>
) : () -> Unit {
    override fun invoke() {
        // When no stop is selected, the stop id falls back to an empty string, so the navigation
        // still runs instead of being skipped.
        Navigator.goToReasons(
            context,
            selectedStop.value?.stopId ?: "",
            ReasonType.SKIP
        )
    }
}
