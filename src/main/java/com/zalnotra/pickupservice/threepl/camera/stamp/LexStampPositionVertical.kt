/*
 * Vertical alignment choices; CUSTOM on either axis keeps the config's own coordinates.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp

enum class LexStampPositionVertical {
    TOP,
    CENTER,
    BOTTOM,
    CUSTOM
}
