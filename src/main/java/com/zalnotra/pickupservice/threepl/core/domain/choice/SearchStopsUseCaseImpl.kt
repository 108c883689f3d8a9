package com.zalnotra.pickupservice.threepl.core.domain.choice

import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository
import javax.inject.Inject

internal class SearchStopsUseCaseImpl @Inject constructor(
    private val stopRepository: StopRepository
) : SearchStopsUseCase {

    override suspend fun execute(text: String?): List<StopDetails> =
        if (text.isNullOrBlank()) {
            stopRepository.getRemaniningStops()
        } else {
            stopRepository.searchRemaniningStops(text)
        }
}
