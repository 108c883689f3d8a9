/*
 * Opens the send-text screen with the selected stop's phone number, which is read from
 * selectedStop when clicked.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.zalnotra.pickupservice.threepl.choice.util.goToSendText
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

class SendTextAction(
    private val context: Context,
    private val selectedStop: MutableState<Stop?>
) : () -> Unit {
    override fun invoke() {
        // If selectedStop is null, an empty string is passed in place of a number.
        Navigator.goToSendText(context, selectedStop.value?.phoneNumber ?: "")
    }
}
