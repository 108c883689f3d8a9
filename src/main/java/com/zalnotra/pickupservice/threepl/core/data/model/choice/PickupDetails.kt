/*
 * One scan record: tracking and order numbers, scan time, optional device.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class PickupDetails(
    val trackingNumber: String,
    val orderNumber: String,
    val scanTime: Long,
    val device: String? = null
)
