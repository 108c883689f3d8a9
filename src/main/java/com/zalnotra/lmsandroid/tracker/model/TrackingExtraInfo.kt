/*
 * Carries optional string attributes for a tracking event and flattens the ones that are set into
 * a string map keyed by property name, so callers fill only the fields they need and read the map
 * from buildPayload.
 */
package com.zalnotra.lmsandroid.tracker.model

/**
 * buildPayload turns each non-null field into a pair, lets listOfNotNull drop the nulls and
 * spreads the rest into mapOf, which keeps declaration order; for example hub = "H1" and note =
 * "x" give {hub=H1, note=x}. An empty string is still included, and the default instance gives an
 * empty map. A new property appears in the payload only once it is also added to that list.
 */
data class TrackingExtraInfo(
    val hub: String? = null,
    val courierId: String? = null,
    val runsheetId: String? = null,
    val runsheetType: String? = null,
    val runsheetCount: String? = null,
    val isNewCustomer: String? = null,
    val customerType: String? = null,
    val parcelType: String? = null,
    val parcelCount: String? = null,
    val trackingNumber: String? = null,
    val fromApp: String? = null,
    val toApp: String? = null,
    val recipientType: String? = null,
    val stopId: String? = null,
    val stopCount: String? = null,
    val groupId: String? = null,
    val stopType: String? = null,
    val projectName: String? = null,
    val selectedHub: String? = null,
    val duration: String? = null,
    val note: String? = null
) {
    // Only non-null fields are included; null means omit.
    fun buildPayload(): Map<String, String> = mapOf(*listOfNotNull(
        hub?.let { "hub" to it },
        courierId?.let { "courierId" to it },
        runsheetId?.let { "runsheetId" to it },
        runsheetType?.let { "runsheetType" to it },
        runsheetCount?.let { "runsheetCount" to it },
        isNewCustomer?.let { "isNewCustomer" to it },
        customerType?.let { "customerType" to it },
        parcelType?.let { "parcelType" to it },
        parcelCount?.let { "parcelCount" to it },
        trackingNumber?.let { "trackingNumber" to it },
        fromApp?.let { "fromApp" to it },
        toApp?.let { "toApp" to it },
        recipientType?.let { "recipientType" to it },
        stopId?.let { "stopId" to it },
        stopCount?.let { "stopCount" to it },
        groupId?.let { "groupId" to it },
        stopType?.let { "stopType" to it },
        projectName?.let { "projectName" to it },
        selectedHub?.let { "selectedHub" to it },
        duration?.let { "duration" to it },
        note?.let { "note" to it }
    ).toTypedArray())
}
