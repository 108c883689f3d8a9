/*
 * A closed set of pickup scan failures: each subtype fixes its own message and keeps the barcode,
 * except UnknownError, which takes the caller's message.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice

sealed class PickupException(
    override val message: String,
) : Exception(message) {

    data class BarcodeNotFound(
        val barcode: String,
    ) : PickupException(message = "barcode not found")

    /**
     * The message embeds both values, e.g. "A1 belong to stop: North".
     */
    data class BarcodeNotInStop(
        val barcode: String,
        val stopName: String,
    ) : PickupException(message = "$barcode belong to stop: $stopName")

    data class PUOAlreadyScanned(
        val barcode: String,
    ) : PickupException(message = "PUO already scanned")

    data class LBXAlreadyScanned(
        val barcode: String,
    ) : PickupException(message = "LBX already scanned")

    data class UnknownError(
        override val message: String,
    ) : PickupException(message = message)
}
