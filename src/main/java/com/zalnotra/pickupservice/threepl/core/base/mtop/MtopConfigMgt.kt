/*
 * Keeps the current country as an MtopDomain, stored under one preference key, and turns it into
 * gateway host names. On construction it reads the stored code, falling back to
 * MtopDomain.DEFAULT, and registers itself as a listener on those preferences. Any write to the
 * country key, from set or from elsewhere, re-derives the domain and sends a local broadcast with
 * I18N_CHANGED_ACTION. The host getters read only the in-memory domain, so they reflect the last
 * set call or change notification. One shared instance is obtained through getInstance.
 */
package com.zalnotra.pickupservice.threepl.core.base.mtop

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * mContext is held for the life of the shared instance and is used for the preferences and the
 * broadcast.
 */
class MtopConfigMgt private constructor(private val mContext: Context) : SharedPreferences.OnSharedPreferenceChangeListener {
    private var sharedPreferences: SharedPreferences

    private var mtopDomain: MtopDomain = MtopDomain.DEFAULT

    init {
        sharedPreferences = mContext.getSharedPreferences(
            MTOP_CONFIG_KEY,
            Context.MODE_PRIVATE
        )
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        // With nothing stored yet, the DEFAULT code is used, and code2MtopDomain then sets
        // mtopDomain from it.
        val countryCode = sharedPreferences.getString(SP_APP_CURRENT_COUNTRY_CODE, MtopDomain.DEFAULT.code) ?: MtopDomain.DEFAULT.code
        Log.e(TAG,"init-code:"+countryCode)
        code2MtopDomain(countryCode)
    }

    /**
     * For a null or empty code it returns false and leaves the domain unchanged. Any other code
     * goes through valueOfCode, so an unknown code such as "xx" becomes DEFAULT and still returns
     * true.
     */
    private fun code2MtopDomain(code: String?): Boolean{
        if (TextUtils.isEmpty(code)) {
            return false
        }
        mtopDomain = MtopDomain.valueOfCode(code)
        return true
    }

    /**
     * Only changes to the country key matter here. A removed key reads as null, falls back to the
     * DEFAULT code and still broadcasts. Any throwable raised in this block is caught and ignored.
     */
    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        try {
            if (TextUtils.equals(key, SP_APP_CURRENT_COUNTRY_CODE)) {// 国家配置发生了改变
                val countryCode = sp.getString(SP_APP_CURRENT_COUNTRY_CODE, null)?: MtopDomain.DEFAULT.code
                Log.d(TAG,"update-i18n:"+countryCode)
                if (code2MtopDomain(countryCode)) {
                    // setPackage limits the intent to this app's package, and receivers must
                    // register with LocalBroadcastManager for I18N_CHANGED_ACTION to get it.
                    val intent = Intent(I18N_CHANGED_ACTION)
                    intent.setPackage(mContext.packageName)
                    LocalBroadcastManager.getInstance(mContext)
                        .sendBroadcast(intent)
                }
            }
        } catch (throwable: Throwable) {
        }
    }

    /**
     * Setting the country already held does nothing: no write and no broadcast.
     */
    fun set(country: MtopDomain) {
        if (TextUtils.equals(mtopDomain.code, country.code)) {
            Log.d(TAG,"set the same country :"+country.code)
            return
        }
         sharedPreferences = mContext.getSharedPreferences(
            MTOP_CONFIG_KEY,
            Context.MODE_PRIVATE
        )
        // apply writes to disk in the background but still notifies registered listeners, so
        // onSharedPreferenceChanged re-derives the same domain and sends the change broadcast.
        sharedPreferences.edit().also {
            Log.d(TAG, "set county[${country.code}]")
            it.putString(SP_APP_CURRENT_COUNTRY_CODE, country.code).apply()
        }
        // Assigning the field directly here lets the getters see the new country as soon as set
        // returns.
        mtopDomain = country
    }

    fun getENVCountry(): MtopDomain {
        return this.mtopDomain
    }


    /**
     * Builds the online gateway host from the country-specific prefix and the domain's suffix; for
     * example, MM gives ONLINE_PREFIX_DOMAIN_SHOP and "com.mm" joined by a dot.
     */
    fun getENVMTopDomain(): String {
        with(this.mtopDomain) {
            return getDomain(getOnlineDomainPrefix(code))
        }
    }

    /**
     * Works like the online host but takes its prefix from the pre-release table.
     */
    fun getPreENVMTopDomain(): String {
        with(this.mtopDomain) {
            return getDomain(getPreDomainPrefix(code))
        }
    }

    /**
     * Report-problem hosts use one fixed prefix for every country, and only the suffix varies.
     */
    fun getOnlineReportProblemDomain():String {
        return this.mtopDomain.getDomain(ONLINE_REPORT_PROBLEM_PREFIX_DOMAIN_LAZADA)
    }

    fun getPreReportProblemDomain():String {
        return this.mtopDomain.getDomain(STAGE_PREFIX_REPORT_PROBLEM_DOMAIN_LAZADA)
    }

    /**
     * tw, mm and the group bd, np, pk, lk get their own prefixes; every other code, whether listed
     * or not, gets the same prefix as the else branch.
     */
    private fun getOnlineDomainPrefix(countryCode: String):String {
        return when(countryCode){
            "sg" -> ONLINE_PREFIX_DOMAIN_LAZADA
            "my" -> ONLINE_PREFIX_DOMAIN_LAZADA
            "id" -> ONLINE_PREFIX_DOMAIN_LAZADA
            "ph" -> ONLINE_PREFIX_DOMAIN_LAZADA
            "vn" -> ONLINE_PREFIX_DOMAIN_LAZADA
            "tw" -> ONLINE_PREFIX_DOMAIN_TW
            "mm" -> ONLINE_PREFIX_DOMAIN_SHOP
            "bd" -> ONLINE_PREFIX_DOMAIN_DARAZ
            "np" -> ONLINE_PREFIX_DOMAIN_DARAZ
            "pk" -> ONLINE_PREFIX_DOMAIN_DARAZ
            "lk" -> ONLINE_PREFIX_DOMAIN_DARAZ
            "th" -> ONLINE_PREFIX_DOMAIN_LAZADA
            else -> ONLINE_PREFIX_DOMAIN_LAZADA
        }
    }
    /**
     * Mirrors getOnlineDomainPrefix with pre-release prefixes, so a new country has to be added to
     * both tables.
     */
    private fun getPreDomainPrefix(countryCode: String):String {
        return when(countryCode){
            "sg" -> STAGE_PREFIX_DOMAIN_LAZADA
            "my" -> STAGE_PREFIX_DOMAIN_LAZADA
            "id" -> STAGE_PREFIX_DOMAIN_LAZADA
            "ph" -> STAGE_PREFIX_DOMAIN_LAZADA
            "vn" -> STAGE_PREFIX_DOMAIN_LAZADA
            "tw" -> STAGE_PREFIX_DOMAIN_TW
            "mm" -> STAGE_PREFIX_DOMAIN_SHOP
            "bd" -> STAGE_PREFIX_DOMAIN_DARAZ
            "np" -> STAGE_PREFIX_DOMAIN_DARAZ
            "pk" -> STAGE_PREFIX_DOMAIN_DARAZ
            "lk" -> STAGE_PREFIX_DOMAIN_DARAZ
            "th" -> STAGE_PREFIX_DOMAIN_LAZADA
            else -> STAGE_PREFIX_DOMAIN_LAZADA
        }
    }

    companion object {
        const val TAG = "MtopConfigMgt"

        const val I18N_MTOP_LANGUAGE = "x-i18n-language"
        const val I18N_MTOP_REGION_ID = "x-i18n-regionID"
        const val I18N_TENANT_NAME = "x-i18n-tenantName"
        const val MTOP_TENANT_ID = "x-tenant-id"
        const val AKAMI_CDN_DOMAIN = "-live.slatic.net"
        const val MTOP_CONFIG_KEY = "_mtop_domain_config_"
        const val I18N_CHANGED_ACTION: String = "com.zalnotra.anroid.action.COUNTRY_CHANGED_ACTION"
        /**
         * Preference key that holds the country code; init reads it and the listener watches it.
         */
        const val SP_APP_CURRENT_COUNTRY_CODE = "_country_code_"
        const val LAZ_CDN_DOMAIN = "laz-img.alicdn.com"
        const val ALI_CDN_DOMAIN = "gw.alicdn.com"
        const val LANGUAGE = "x-language"
        const val LEL_SERVER_DAILY = "acs.waptest.lazada.test"
        const val MTOP_GL_K = "_GL_K"

        const val ONLINE_PREFIX_DOMAIN_LAZADA = "acs-m-logichoice.lazada"
        const val STAGE_PREFIX_DOMAIN_LAZADA = "acs-wapa-logichoice.lazada"
        const val ONLINE_PREFIX_DOMAIN_DARAZ = "acs-m.daraz"
        const val STAGE_PREFIX_DOMAIN_DARAZ = "acs-wapa.daraz"
        const val ONLINE_PREFIX_DOMAIN_APOLLO_ID = "acs-m-sg.lazada"
        const val STAGE_PREFIX_DOMAIN_APOLLO_ID = "acs-wapa-sg.lazada"
        const val ONLINE_PREFIX_DOMAIN_TW = "acs-m.taobao"
        const val STAGE_PREFIX_DOMAIN_TW = "acs-wapa.taobao"
        const val ONLINE_PREFIX_DOMAIN_SHOP = "acs-m.shop"
        const val STAGE_PREFIX_DOMAIN_SHOP = "acs-wapa.shop"
        const val ONLINE_PREFIX_DOMAIN_REDMART = "acs-m.rmlogistics"
        const val STAGE_PREFIX_DOMAIN_REDMART = "acs-wapa.rmlogistics"

        const val ONLINE_REPORT_PROBLEM_PREFIX_DOMAIN_LAZADA = "acs-m.lazada"
        const val STAGE_PREFIX_REPORT_PROBLEM_DOMAIN_LAZADA = "acs-wapa.lazada"

        const val STATIC_PAGE_PREFIX_DOMAIN = "pages.lazada"
        @Volatile
        private var instance: MtopConfigMgt? = null

        /**
         * Double-checked locking on the volatile field creates a single instance; the context from
         * the first call is kept, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): MtopConfigMgt {
            return instance ?: synchronized(this) {
                instance ?: MtopConfigMgt(context).also { instance = it }
            }
        }
    }

}
