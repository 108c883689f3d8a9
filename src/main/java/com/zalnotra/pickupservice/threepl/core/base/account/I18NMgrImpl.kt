/*
 * Keeps the company, country and language choice in the "account_info" preferences, with the
 * resolved Company cached in memory. Changes are pushed to the network country domain, the
 * "x-language" header, the app locale and TbrestInit. setCompany takes its country from the
 * Company. setCountry and setLanguage store explicit codes, which currentCountryCode and
 * currentLanguage prefer over the company's defaults. One shared instance is reached through
 * getInstance.
 */
package com.zalnotra.pickupservice.threepl.core.base.account

import android.content.Context

import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.i18n.Company
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentUtilsV2
import com.zalnotra.pickupservice.threepl.core.base.tbrest.TbrestInit
import com.zalnotra.pickupservice.threepl.core.base.utils.LocaleHelper

class I18NMgrImpl : I18NMgr {

    companion object {
        /**
         * Filled from SingletonHolder when the companion initialises; getInstance returns this
         * same object.
         */
        @JvmField
        var instance = SingletonHolder.holder

        @JvmStatic
        fun getInstance(): I18NMgrImpl = instance
        private var TAG = "I18NMgr"
    }

    private val NONE = "NONE"
    private val sharedPrefs = LexGlobal.sApplication.getSharedPreferences("account_info", Context.MODE_PRIVATE)
    private var myCompanyCode: String? = null
    private var myCompany: Company? = null

    override fun loadCompany() {
        val company = sharedPrefs.getString("sp_company_code", "")
        setCompany(company ?: "")
    }

    override fun saveCompany() {
        // The cached code stays null until setCompany resolves a company, and a null string put
        // into SharedPreferences removes the key.
        sharedPrefs.edit().putString("sp_company_code", myCompanyCode).apply()
    }

    override fun getCompany(): Company? {
        // If the stored code still fails to resolve, the company stays null and every later call
        // reads the preferences again.
        if (myCompany == null) {
            loadCompany()
        }
        return myCompany
    }

    override fun setCompany(code: String) {
        // When Company.valueOf yields null, nothing is cached and the domain is unchanged, but
        // TbrestInit.updateCountry still runs.
        Company.valueOf(code)?.let {
            myCompany = it
            myCompanyCode = code
            updateDomain(it.country.code)
        }
        TbrestInit.updateCountry()
    }

    override fun setCountry(countryCode: String, languageCode: String) {
        sharedPrefs.edit().putString("sp_country_code", countryCode).apply()
        sharedPrefs.edit().putString("sp_language_code", languageCode).apply()

        // The cached company and its code are left untouched; the stored codes only take
        // precedence over its defaults.
        updateDomain(countryCode)
        setLocale(languageCode)
        TbrestInit.updateCountry()
    }

    override fun setLanguage(languageCode: String) {
        sharedPrefs.edit().putString("sp_language_code", languageCode).apply()
        setLocale(languageCode)
    }

    override fun resetCompany() {
        myCompanyCode = null
        myCompany = null
        // Only storage and the cache are cleared; the network domain and the locale keep their
        // last values.
        sharedPrefs.edit().putString("sp_company_code", "").apply()
        sharedPrefs.edit().remove("sp_country_code").apply()
        sharedPrefs.edit().remove("sp_language_code").apply()
    }

    override fun currentCountryCode(): String {
        // A stored code wins, then the company's country, then "NONE"; a company in country "X"
        // with no stored code gives "X".
        val defValue = myCompany?.country?.code ?: NONE
        return sharedPrefs.getString("sp_country_code", defValue) ?: defValue
    }

    override fun currentLanguage(): String {
        // Without a stored code, this falls back to the last language listed for the company's
        // country, or to Language.NULL's code when no company is cached.
        val defValue = myCompany?.country?.languages?.last()?.localeCode ?: Language.NULL.localeCode
        return sharedPrefs.getString("sp_language_code", defValue) ?: defValue
    }

    private fun setLocale(lngCode: String) {
        try {
            LocaleHelper.setLocale(LexGlobal.sApplication, lngCode)
            EnvComponentUtilsV2.setMTopParams("x-language", lngCode)
            LexLog.i(TAG, "set country code:" + currentCountryCode() + " lng code:" + lngCode)
        }
        catch (e:Throwable){
            LexLog.e(TAG, "setLocale(" + lngCode + ") failed", e)
        }
    }

    private fun updateDomain(country: String) {
        EnvComponentUtilsV2.setCountry(country)
    }

    private object SingletonHolder {
        var holder = I18NMgrImpl()
    }
}
