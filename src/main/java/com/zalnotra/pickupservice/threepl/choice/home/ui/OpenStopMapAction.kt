/*
 * A callback that takes a Stop, converts it with toLocationPack, and hands the result to
 * Navigator.gotoMap along with the context held since construction.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import com.zalnotra.pickupservice.threepl.choice.util.gotoMap
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.toLocationPack

class OpenStopMapAction(
    private val context: Context
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        Navigator.gotoMap(context, stop.toLocationPack())
    }
}
