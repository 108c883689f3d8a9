/*
 * Picks the user's Country by trying the SIM, network and device locale country codes in turn. The
 * first code found is matched against Country.ALL_COUNTRIES, with a fallback to a default. Each
 * detector catches its own errors and returns null.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.content.Context
import android.telephony.TelephonyManager

import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

private const val TAG = "CountryUtils"

fun Context.getDetectedCountry(defaultCountry: Country = Country.SG): Country {
    // The locale is used only when both telephony codes are missing; for example, SIM "" and
    // network "my" give "my", which would match a Country whose code is "MY" in any case.
    val code: String? = detectSimOrNetworkCountry(this) ?: detectLocaleCountry(this)
    // An unknown or empty code, such as an empty locale country, falls back to defaultCountry,
    // which is SG unless the caller passes another.
    return Country.ALL_COUNTRIES.firstOrNull { it.code.equals(code, ignoreCase = true) }
        ?: defaultCountry
}

private fun detectSimOrNetworkCountry(context: Context): String? {
    return try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val detectedSimCode = tm.simCountryIso
        // Only two-letter codes are accepted; a null or empty SIM value moves on to the network
        // code.
        if (detectedSimCode != null && detectedSimCode.length == 2) {
            LexLog.i(TAG, "detectSIMCountry: $detectedSimCode")
            detectedSimCode
        } else {
            val detectedNetworkCode = tm.networkCountryIso
            if (detectedNetworkCode != null && detectedNetworkCode.length == 2) {
                LexLog.i(TAG, "detectNetworkCountry: $detectedNetworkCode")
                detectedNetworkCode
            } else {
                null
            }
        }
    } catch (t: Throwable) {
        LexLog.e(TAG, "Cannot get user's country", t)
        null
    }
}

private fun detectLocaleCountry(context: Context): String? {
    return try {
        val detectedLocaleCountry = context.resources.configuration.locales[0].country
        LexLog.i(TAG, "detectLocaleCountry: $detectedLocaleCountry")
        detectedLocaleCountry
    } catch (t: Throwable) {
        LexLog.e(TAG, "Cannot get locale country", t)
        null
    }
}
