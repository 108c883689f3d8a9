/*
 * Holds the result of a login as read by fastjson: a courier object, a token and the account
 * fields.
 */
package com.zalnotra.pickupservice.threepl.core.network.response

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class LoginResponse : Serializable {
    /**
     * The property is named courierInfoResponse, but the annotation binds it to the JSON key
     * courier.
     */
    @JSONField(name = "courier")
    var courierInfoResponse: CourierInfoResponse? = null

    /**
     * Non-null with an empty default, so an absent token reads as an empty string rather than
     * null.
     */
    @JSONField(name = "token")
    var token: String = ""

    @JSONField(name = "account")
    var account: String? = ""

    @JSONField(name = "accountId")
    var accountId: String? = ""

    @JSONField(name = "name")
    var name: String? = ""

    /**
     * Nullable Boolean that keeps its false default when the key is absent.
     */
    @JSONField(name = "resetPasswordRequired")
    var resetPasswordRequired: Boolean? = false
}
