/*
 * Shared string constants, inlined as compile-time values wherever they are used.
 */
package com.zalnotra.pickupservice.threepl.core.base.common

object UTConstants {
    const val SPMA = "a2d0k"
    const val SPM_CURRENT = "spm-cnt"
    const val SPM_URL = "spm-url"
}
