/*
 * Identifies a carrier brand within one country and builds lookup keys for it; code joins the name
 * and the country code, and valueOf turns such a key back into one of the predefined instances.
 */
package com.zalnotra.pickupservice.threepl.core.base.i18n

data class Company(val name: String, val country: Country) {
    /**
     * For LEX_MY this gives "LEX MY", which is the form valueOf matches against.
     */
    val code: String = "$name ${country.code}"

    companion object {
        const val RM = "RM"

        const val LEX = "LEX"
        val LEX_ID = Company(LEX, Country.ID)
        val LEX_MY = Company(LEX, Country.MY)
        val LEX_PH = Company(LEX, Country.PH)
        val LEX_TH = Company(LEX, Country.TH)
        val LEX_VN = Company(LEX, Country.VN)
        val LEX_SG = Company(LEX, Country.SG)

        val COMPANIES = arrayOf(LEX_ID, LEX_MY, LEX_PH, LEX_TH, LEX_VN, LEX_SG)

        const val DEX = "DEX"

        /**
         * Scans only COMPANIES in order, so any key built with RM or DEX returns null.
         */
        fun valueOf(code: String): Company? {
            for (company in COMPANIES) {
                if (company.code == code) return company
            }
            return null
        }

    }
}
