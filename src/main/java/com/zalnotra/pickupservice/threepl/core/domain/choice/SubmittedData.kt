package com.zalnotra.pickupservice.threepl.core.domain.choice

data class SubmittedData(
    val pickup: List<String>,
    val skip: List<String>,
)
