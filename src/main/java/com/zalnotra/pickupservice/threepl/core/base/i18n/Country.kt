/*
 * Defines the supported markets as fixed Country values, each with display, currency, dialing and
 * domain data, and with languages taken from the Language constants.
 */
package com.zalnotra.pickupservice.threepl.core.base.i18n

import com.zalnotra.pickupservice.threepl.core.base.R

/**
 * Because this is a data class with an Array field, equality compares languages by reference, so
 * two copies built with separate arrays are not equal.
 */
data class Country(
    val name: String,

    val code: String,

    val currency: String,

    val flag: Int,

    val languages: Array<Language>,

    val phoneNumberCode: String,

    val localDomain: String = "",

    val lazadaCountry: Boolean = false
) {
    companion object {
        /**
         * flag holds a drawable resource id, and English comes first in every country's languages
         * array.
         */
        val ID = Country("Indonesia", "ID", "IDR", R.drawable.ic_flag_id, arrayOf(Language.EN, Language.ID), "+62", "parcel-id.example/", true)
        val MY = Country("Malaysia", "MY", "MYR", R.drawable.ic_flag_my, arrayOf(Language.EN, Language.MY), "+60", "parcel-my.example/", true)
        val PH = Country("Philippines", "PH", "PHP", R.drawable.ic_flag_ph, arrayOf(Language.EN, Language.PH), "+63", "parcel-ph.example/", true)
        val TH = Country("Thailand", "TH", "THB", R.drawable.ic_flag_th, arrayOf(Language.EN, Language.TH), "+66", "parcel-th.example/", true)
        val VN = Country("Vietnam", "VN", "VND", R.drawable.ic_flag_vn, arrayOf(Language.EN, Language.VI), "+84", "parcel-vn.example/", true)
        val SG = Country("Singapore", "SG", "SGD", R.drawable.ic_flag_sg, arrayOf(Language.EN), "+65", "parcel-sg.example/", true)

        /**
         * Both lists hold the same six countries, in the same order as Company.COMPANIES.
         */
        val ALL_COUNTRIES = listOf(ID, MY, PH, TH, VN, SG)
        val LZD_COUNTRIES = listOf(ID, MY, PH, TH, VN, SG)
    }
}
