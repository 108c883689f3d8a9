/*
 * Collects lists of picked parcels: each list replaces the parcels in the view model's state, with
 * collectedCount set to its size.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CameraPickupViewModelSubscribePickedParcelsClosure2x1(private val model: CameraPickupViewModel) :
    FlowCollector<List<PickupDetails>> {
    override suspend fun emit(value: List<PickupDetails>) {
        model.state.update {
            it.copy(collectedCount = value.size, parcels = value)
        }

        // Sending starts only after the state already holds the same list.
        model.sendPackages(value)
    }
}
