/*
 * Supplies the list key for a stop row by taking the batch id of the stop inside its details.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

internal object StopsListMainViewStopsListMainViewClosure1x2x1x1x1 : (StopDetails) -> kotlin.Any {
    override fun invoke(stopDetails: StopDetails): kotlin.Any {
        return stopDetails.stop.batchId
    }
}
