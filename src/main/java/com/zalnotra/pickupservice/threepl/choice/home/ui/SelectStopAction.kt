/*
 * Records the tapped Stop in selectedStop and opens the more-actions sheet. Actions built on a
 * selectedStop state, such as SendTextAction, read that value later when they are clicked.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.runtime.MutableState

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

class SelectStopAction(
    private val showMoreActionsBottomSheet: MutableState<Boolean>,
    private val selectedStop: MutableState<Stop?>
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        showMoreActionsBottomSheet.value = true
        selectedStop.value = stop
    }
}
