/*
 * Opens the map for a tapped stop. It converts the stop to a location pack and passes that pack to
 * Navigator.gotoMap together with the Android context captured at construction.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import android.content.Context
import com.zalnotra.pickupservice.threepl.choice.util.gotoMap
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.toLocationPack

internal class StopsListMainViewStopsListMainViewClosure1x2x1x1x2x1(private val context: Context): (Stop) -> kotlin.Unit {
    override fun invoke(stop: Stop) {
        Navigator.gotoMap(context, stop.toLocationPack())
    }
}
