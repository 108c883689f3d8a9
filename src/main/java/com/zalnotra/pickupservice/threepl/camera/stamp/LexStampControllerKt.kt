package com.zalnotra.pickupservice.threepl.camera.stamp

/**
 * Where we save stamped image
 */
const val STAMP_PATH_PATTERN = "/Lex/Stamp/"
const val STAMP_IMAGE_PREFIX = "IMG_STAMP"
const val STAMP_IMAGE_TYPE = "jpg"
