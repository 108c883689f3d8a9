/*
 * Implements PhoneCallHelper by passing the stored context and the number to
 * CallingUtils.callToTelephone.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.content.Context

class PhoneCallHelperImpl(private val context: Context) : PhoneCallHelper {
    override fun call(phone: String) {
        CallingUtils.callToTelephone(context, phone)
    }
}
