/*
 * Contract for the selected company, country and language, with load, save and reset operations.
 * AccountMgrImpl reads currentLanguage for request parameters. The companion exposes the
 * I18NMgrImpl singleton to callers that are not injected.
 */
package com.zalnotra.pickupservice.threepl.core.base.account

import com.zalnotra.pickupservice.threepl.core.base.i18n.Company

interface I18NMgr {
    fun loadCompany()
    fun saveCompany()
    fun currentLanguage(): String
    fun currentCountryCode(): String
    fun setCompany(code: String)
    fun resetCompany()
    fun getCompany(): Company?
    fun setCountry(countryCode: String, languageCode: String)
    fun setLanguage(languageCode: String)

    companion object {
        @Deprecated("Injection instead. This is to maintain legacy code")
        @JvmField
        val instance: I18NMgr = I18NMgrImpl.instance

        fun getInstance(): I18NMgr = instance
    }
}
