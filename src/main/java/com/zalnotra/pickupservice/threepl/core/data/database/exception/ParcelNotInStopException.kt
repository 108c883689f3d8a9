/*
 * Names the stop a barcode belongs to, e.g. message "A1 belongs to stop 7: Dock".
 */
package com.zalnotra.pickupservice.threepl.core.data.database.exception

class ParcelNotInStopException(
    val barcode: String,
    val stopId: String,
    val stopName: String,
) : Exception("$barcode belongs to stop $stopId: $stopName")
