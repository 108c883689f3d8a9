/*
 * Closes the more-actions bottom sheet by writing false to the same kind of flag that
 * SelectStopAction sets to true.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.runtime.MutableState

class HideMoreActionsSheetAction(
    private val showMoreActionsBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMoreActionsBottomSheet.value = false
    }
}
