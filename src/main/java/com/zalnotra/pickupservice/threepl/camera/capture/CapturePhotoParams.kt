/*
 * Options for a capture screen: title, hint, stamp pattern, action and flags; Serializable lets
 * them travel in an Intent.
 */
package com.zalnotra.pickupservice.threepl.camera.capture

import java.io.Serializable

data class CapturePhotoParams(
    val activityTitle: String = "",
    var stampPattern: String? = null,
    var hint: String = "",
    val action: String? = null,
    var hideGallery: Boolean? = true,
    var requireGeoCode: Boolean = true
) : Serializable
