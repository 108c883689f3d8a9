/*
 * Reads batchId from the Stop inside each StopDetails. Compose list keys must be unique, so
 * batchIds must not repeat within one list.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

// Uses the stop's batch id as the lazy list item key.
internal object StopBatchIdKey : Function1<StopDetails, Any?> {
    override fun invoke(stop: StopDetails) = stop.stop.batchId
}
