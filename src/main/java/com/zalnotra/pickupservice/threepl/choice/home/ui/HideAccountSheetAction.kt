/*
 * The counterpart of ShowAccountSheetAction: it writes false to the account-sheet flag to dismiss
 * the sheet.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.runtime.MutableState

class HideAccountSheetAction(
    private val showAccountBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAccountBottomSheet.value = false
    }
}
