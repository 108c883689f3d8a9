/*
 * Sets the shared account-sheet flag to true so any composable reading that state shows the sheet.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.runtime.MutableState

class ShowAccountSheetAction(
    private val showAccountBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAccountBottomSheet.value = true
    }
}
