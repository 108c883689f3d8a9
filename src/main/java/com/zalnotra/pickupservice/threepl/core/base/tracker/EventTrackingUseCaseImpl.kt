/*
 * Logs an analytics event through Tracker, adding the signed-in account's id and last name and the
 * current country code to the caller's parameters.
 */
package com.zalnotra.pickupservice.threepl.core.base.tracker

import com.zalnotra.lmsandroid.tracker.Tracker
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.tracker.TrackerConstants.KEY_ACCOUNT_ID
import com.zalnotra.pickupservice.threepl.core.base.tracker.TrackerConstants.KEY_COUNTRY_CODE
import com.zalnotra.pickupservice.threepl.core.base.tracker.TrackerConstants.KEY_LAST_NAME
import javax.inject.Inject

class EventTrackingUseCaseImpl @Inject constructor(
    private val accountMgr: AccountMgr,
    private val i18NMgr: I18NMgr
) : EventTrackingUseCase {

    override suspend fun execute(eventName: String, additionalInfo: Map<String, String>) {
        // The account may be null, in which case both account fields are sent as empty strings.
        val account = accountMgr.getAccount()
        // Because the account map is added with plus, its three keys override any caller entries
        // with the same names, so additionalInfo cannot replace accountId, lastName or
        // countryCode.
        Tracker.logEvent(
            eventName,
            params = additionalInfo.plus(
                mapOf(
                    KEY_ACCOUNT_ID to (account?.accountId ?: ""),
                    KEY_LAST_NAME to (account?.lastName ?: ""),
                    KEY_COUNTRY_CODE to i18NMgr.currentCountryCode()
                )
            )
        )
    }
}
