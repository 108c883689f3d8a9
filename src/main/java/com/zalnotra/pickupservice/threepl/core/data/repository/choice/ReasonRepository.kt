/*
 * Declares reason loading: fetchSkipReasons takes no input and returns nothing, while loadReasons
 * returns the reasons for one type.
 */
package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.Reason
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType

interface ReasonRepository {

    suspend fun fetchSkipReasons()

    suspend fun loadReasons(type: ReasonType): List<Reason>
}
