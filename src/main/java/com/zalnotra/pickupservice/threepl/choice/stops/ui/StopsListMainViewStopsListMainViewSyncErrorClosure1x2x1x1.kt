/*
 * Click action that passes the StopDetails captured at construction, together with context, to
 * Navigator.gotoSyncError, so the sync error handling gets that stop's details.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import android.content.Context
import com.zalnotra.pickupservice.threepl.choice.util.gotoSyncError
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

internal class StopsListMainViewStopsListMainViewSyncErrorClosure1x2x1x1(
    private val context: Context,
    private val syncDetails: StopDetails
) : Function0<Unit> {
    override fun invoke() {
        Navigator.gotoSyncError(context, syncDetails)
    }
}
