/*
 * Lists the supported countries with the code, host suffix and tenant id of each. valueOfCode
 * turns a stored code into an entry, and getDomain builds a host name from a prefix.
 */
package com.zalnotra.pickupservice.threepl.core.base.mtop

import android.text.TextUtils
import java.util.Locale

enum class MtopDomain(
    var code:String,
    private var domainSuffix: String,
    var tenantId:String,
) {
    TH("th", "co.th", "LOGICHOICE_TH"),
    ID("id", "co.id", "LOGICHOICE_ID"),
    VN("vn", "vn", "LOGICHOICE_VN"),
    PH("ph", "com.ph", "LOGICHOICE_PH"),
    MY("my", "com.my", "LOGICHOICE_MY"),
    SG("sg", "sg","LOGICHOICE_SG"),
    PK("pk", "pk","" ),
    NP("np", "com.np","" ),
    MM("mm", "com.mm","" ),
    BD("bd", "com.bd","" ),
    LK("lk", "lk","" ),
    TW("tw", "tw","" );

    companion object {
        /**
         * Matches by lower-casing the input with Locale.ROOT, so "MY" finds MY, while null or
         * unknown codes return DEFAULT.
         */
        fun valueOfCode(code: String?): MtopDomain {
            val values = values()
            for (tenant in values) {
                if (TextUtils.equals(tenant.code, code?.lowercase(Locale.ROOT) )) {
                    return tenant
                }
            }
            return DEFAULT
        }
        /**
         * DEFAULT is mutable, so reassigning it changes the fallback for valueOfCode and for
         * MtopConfigMgt's startup read.
         */
        var DEFAULT : MtopDomain = SG
    }

    /**
     * Joins a prefix and this entry's suffix with DOMAIN_FORMAT; for example, prefix "p" with VN
     * gives "p.vn".
     */
    fun getDomain(domainPrefix: String) = DOMAIN_FORMAT.format(domainPrefix, domainSuffix)
}
