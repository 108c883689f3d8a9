/*
 * Parameter keys under which tracked events carry account and country details.
 */
package com.zalnotra.pickupservice.threepl.core.base.tracker

object TrackerConstants {

    const val KEY_ACCOUNT_ID = "accountId"

    const val KEY_LAST_NAME = "lastName"

    const val KEY_COUNTRY_CODE = "countryCode"
}
