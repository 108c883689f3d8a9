/*
 * Forwards to the view model's scheduleAskReloadData() and leaves any timing or prompting to that
 * method.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel

class ScheduleReloadAction(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.scheduleAskReloadData()
    }
}
