package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel

// Packages of one stop or submitted batch: tracking number to collected.
data class PackageListState(
    val loading: Boolean = false,
    val parcels: Map<String, Boolean> = emptyMap(),
    val event: PackageListEvent? = null
)
