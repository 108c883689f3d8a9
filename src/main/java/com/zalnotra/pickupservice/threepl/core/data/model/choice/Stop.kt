/*
 * Domain model of one pickup stop: its batch and runsheet, schedule window, address, coordinates,
 * phone numbers and an optional pickupSequence.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

data class Stop(
    val stopId: String,
    val batchId: String,
    val extId: String,
    val runsheetId: String,
    val stopName: String,
    val type: StopType,
    val scheduledFrom: String,
    val scheduledTo: String,
    val address: String,
    val geo: Pair<Double, Double>,
    val warehousePhone: String,
    val phoneNumber: String,
    val pickupSequence: Int?,
)
