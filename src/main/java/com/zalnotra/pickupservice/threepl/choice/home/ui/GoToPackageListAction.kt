/*
 * Opens the package list for the selected stop, passing its stopId as a string and false as the
 * third argument.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.zalnotra.pickupservice.threepl.choice.util.goToPackageList
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop

class GoToPackageListAction(
    private val context: Context,
    private val selectedStop: MutableState<Stop?>
) : () -> Unit {
    override fun invoke() {
        // With no selected stop, the id falls back to 0L, so the screen receives "0".
        Navigator.goToPackageList(context, (selectedStop.value?.stopId ?: 0L).toString(), false)
    }
}
