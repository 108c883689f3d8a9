/*
 * Key names grouped into two objects. MTOPKEY holds the names of request parameters that
 * AccountMgrImpl sets on the network layer. SP holds SharedPreferences file and key names.
 */
package com.zalnotra.pickupservice.threepl.core.base.account

object AccountConst {
    object MTOPKEY {
        const val MTOP_ACCOUNT = "x-account"
        const val MTOP_FIRST_LOGIN_TIME_KEY = "x-flg-time"
        const val MTOP_USER_NAME_KEY = "x-und"
        const val MTOP_USER_LAST_NAME = "x-user-lastname"
        const val MTOP_USER_TYPE = "x-user-type"
        const val MTOP_MOZI_REQ_KEY_CLIENT_ID = "MoziClientId"
    }

    object SP {
        /**
         * AccountMgrImpl opens this preferences file in private mode. It stores the account JSON
         * and each courier field there, each value passed through AliEncryptUtils.encrypt.
         */
        const val SP_NAME = "account_info"
        const val SP_ACCOUNT_INFO = "sp_account_info"

        const val SP_COUNTRY_CODE = "sp_country_code"
        const val SP_COMPANY_CODE = "sp_company_code"
        const val SP_LANGUAGE_CODE = "sp_language_code"

        const val SP_APP_CONFIG_NAME = "sp_app_config"
        const val SP_APP_CONFIG_DATA = "sp_app_config_data"

        const val SP_COURIER_ID = "sp_courier_id"
        const val SP_COURIER_NAME = "sp_courier_name"
        const val SP_COURIER_AVATAR = "sp_courier_avatar"
    }
}
