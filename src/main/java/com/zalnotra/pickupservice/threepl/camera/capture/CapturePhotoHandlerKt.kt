/*
 * Request code shared by the gallery picker launch and its result check.
 */
package com.zalnotra.pickupservice.threepl.camera.capture

const val PICK_IMAGE = 1
