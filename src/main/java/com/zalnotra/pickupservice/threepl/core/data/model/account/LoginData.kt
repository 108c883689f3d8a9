/*
 * Immutable login result bundling the token and account fields with that courier's CourierInfo.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.account

data class LoginData(
    val token: String,
    val username: String,
    val accountId: String,
    val fullname: String,
    val resetPasswordRequired: Boolean,
    val courierInfo: CourierInfo
)
