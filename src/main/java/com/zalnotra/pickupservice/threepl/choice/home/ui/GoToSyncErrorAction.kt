/*
 * Opens the sync-error screen for StopDetails fixed at construction. Unlike the stop actions, it
 * reads no Compose state, so different details need a new instance.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import com.zalnotra.pickupservice.threepl.choice.util.gotoSyncError
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

class GoToSyncErrorAction(
    private val context: Context,
    private val syncDetails: StopDetails
) : () -> Unit {
    override fun invoke() {
        Navigator.gotoSyncError(context, syncDetails)
    }
}
