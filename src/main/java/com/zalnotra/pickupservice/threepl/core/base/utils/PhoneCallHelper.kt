/*
 * Single-method interface for starting a call to a phone number.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

interface PhoneCallHelper {
    fun call(phone: String)
}
